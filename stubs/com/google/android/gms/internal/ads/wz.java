// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** A native ad's text asset. */
public interface wz extends IInterface {
}
