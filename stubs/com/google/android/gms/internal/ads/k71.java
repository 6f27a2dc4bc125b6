// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** Provides the ad request. */
public class k71 implements cf4 {
    private final mw2 value;

    public k71(mw2 value) {
        this.value = value;
    }

    public mw2 a() {
        return value;
    }

    @Override
    public Object b() {
        return a();
    }
}
