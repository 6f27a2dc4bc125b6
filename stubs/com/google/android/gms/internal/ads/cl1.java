// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** Provides the template factory. */
public class cl1 implements cf4 {
    private final jk1 value;

    public cl1(jk1 value) {
        this.value = value;
    }

    public jk1 a() {
        return value;
    }

    @Override
    public Object b() {
        return a();
    }
}
