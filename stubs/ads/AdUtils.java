// Stand-in for the ad SDK's utilities (not served by any registry): only what this project calls.
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.d93;

/** The SDK's shared utilities; handleUrl hands a url to the URL handler. */
public final class AdUtils {
    public static final d93 shared = new d93();

    private AdUtils() {
    }

    public static void handleUrl(Context context, String url, String data) {
        shared.a(context, url, data);
    }
}
