// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** Provides the context holder. */
public class qr0 implements cf4 {
    private final d3.v1_2 value;

    public qr0(d3.v1_2 value) {
        this.value = value;
    }

    @Override
    public d3.v1_2 b() {
        return value;
    }
}
