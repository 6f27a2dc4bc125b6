// Stand-in for the ad SDK's logger (not served by any registry): only what this project calls.
package ads;

import android.util.Log;

/** Logs the SDK's messages. */
public final class AdLog {
    private AdLog() {
    }

    public static void log(String message) {
        Log.d("Ads", message);
    }
}
