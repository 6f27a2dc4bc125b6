// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;

/** Immutable maps. */
public final class uf3 {
    private uf3() {
    }

    /** The empty map. */
    public static <K, V> Map<K, V> d() {
        return Collections.emptyMap();
    }
}
