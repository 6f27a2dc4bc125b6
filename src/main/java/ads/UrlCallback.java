/*
 * When p is called, this passes the stored context and url plus the given string to
 * AdUtils.handleUrl, then returns true.
 */
package ads;

import android.content.Context;

import adsruntime.AdRuntime;

import com.google.android.gms.internal.ads.d93;
import com.google.android.gms.internal.ads.sj0;

public final class UrlCallback implements sj0 {
    public final Context context;
    public final String url;

    public UrlCallback(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final boolean p(String str) {
        d93 shared = AdUtils.shared;
        AdRuntime.current();
        AdUtils.handleUrl(this.context, this.url, str);
        return true;
    }
}
