// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** A response: status code and body. */
public class mf {
    public final int a;
    public final byte[] b;

    public mf(int status, byte[] data) {
        this.a = status;
        this.b = data;
    }
}
