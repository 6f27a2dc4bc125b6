// Stand-in for Google Mobile Ads (not served by any registry): ads answer "no ad" unless a test fills them.
package e3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * An interstitial ad. A load answers "no fill" unless a test set fill; a shown ad stays until a
 * test dismisses it.
 */
public class a_2 {
    /** Whether loads find an ad; only tests set it. */
    public static boolean fill;
    /** The ad on screen now, if any. */
    public static a_2 showing;

    private s2.m_2 callback;

    /** Loads an ad for the unit; the callback hears on the main thread. */
    public static void b(Context context, String adUnitId, s2.g_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) loadCallback.b(new a_2());
            else loadCallback.a(new s2.n_2(3, "No fill."));
        });
    }

    public void c(s2.m_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        showing = this;
    }

    /** The user closes the ad. */
    public void dismiss() {
        showing = null;
        if (callback != null) callback.b();
    }
}
