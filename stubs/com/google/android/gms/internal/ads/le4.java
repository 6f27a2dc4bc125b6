// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** A provider that builds its value from other providers. */
public interface le4 extends cf4 {
}
