// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.PackageManager;

/** Google Play services availability. */
public final class tj0 {
    private tj0() {
    }

    /** Whether Google Play services is installed at the given version or later. */
    public static boolean u(Context context, int minVersion) {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode() >= minVersion;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
