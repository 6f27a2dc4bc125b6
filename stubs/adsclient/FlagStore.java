// Stand-in for the ad SDK's flag store (not served by any registry): only what this project calls.
package adsclient;

import com.google.android.gms.internal.ads.jw;

import java.util.HashMap;
import java.util.Map;

/** The flags' values: a flag that was never set reads as its default. */
public final class FlagStore {
    private static final FlagStore INSTANCE = new FlagStore();
    private final Map<String, Object> values = new HashMap<>();

    public static FlagStore getInstance() {
        return INSTANCE;
    }

    public Object read(jw flag) {
        return values.getOrDefault(flag.key, flag.defaultValue);
    }
}
