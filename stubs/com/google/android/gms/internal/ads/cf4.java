// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** A provider of one value. */
public interface cf4 {
    Object b();
}
