// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** A flag: its key and its default value. s4 is the pattern of urls served as gmscore assets. */
public class jw {
    public static final jw s4 = new jw("gads:gmscore_asset:pattern", "https?://[^/]+/gmscore-assets/.*");

    public final String key;
    public final Object defaultValue;

    public jw(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
