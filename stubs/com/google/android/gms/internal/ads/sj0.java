// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** Called with a string; answers whether it was handled. */
public interface sj0 {
    boolean p(String value);
}
