// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** Carries one request over the wire. */
public interface fg {
    mf a(rf request) throws ag;
}
