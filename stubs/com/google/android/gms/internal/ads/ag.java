// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** A failed request. */
public class ag extends Exception {
    public ag(Throwable cause) {
        super(cause);
    }
}
