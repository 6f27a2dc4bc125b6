// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** A request: a() is its method (0 = GET), m() its url. */
public class rf {
    private final int method;
    private final String url;

    public rf(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public int a() {
        return method;
    }

    public String m() {
        return url;
    }
}
