// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** The URL handler: opens a url with the data that goes with it. */
public class d93 {
    public static final String EXTRA_DATA = "data";

    public void a(Context context, String url, String data) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(EXTRA_DATA, data);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
