// Stand-in for Google Mobile Ads (not served by any registry): ads answer "no ad" unless a test fills them.
package com.google.android.gms.ads;

import android.content.Context;

/** Initialises the ads: the listener hears that it is done. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void a(Context context, y2.c_2 listener) {
        listener.a(new y2.b_2());
    }
}
