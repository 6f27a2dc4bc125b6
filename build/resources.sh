#!/usr/bin/env bash
# Builds R and the resource apk with Debian's aapt, from src/main/res and the res/ of every AAR
# that maven-dependency-plugin copied to target/aars; puts the AARs' classes in target/classes
# and tells Robolectric where the manifest, resources and assets are.
set -euo pipefail
base=$1
target=$2
pkg=marble.race.country.wars.multiply.or.release
res_args=(-S "$base/src/main/res")
extra=()
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
  if [ -d "$aar/res" ]; then
    # Debian's aapt rejects <id name="x"/>.
    find "$aar/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    res_args+=(-S "$aar/res")
    extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
extra_list=$(IFS=:; echo "${extra[*]}")
aapt package -f -m --auto-add-overlay --extra-packages "$extra_list" \
  -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -A "$base/src/main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
PROPS
