// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** A native ad's image asset. */
public interface tz extends IInterface {
}
