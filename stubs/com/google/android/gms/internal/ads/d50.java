// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Reads a request's body from Google Play services' asset provider; null when it has none. */
public class d50 {
    static final String AUTHORITY = "com.google.android.gms.ads.assets";
    private final Context context;

    public d50(Context context) {
        this.context = context;
    }

    public mf a(rf request) {
        Uri uri = new Uri.Builder().scheme("content").authority(AUTHORITY).appendQueryParameter("url", request.m()).build();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {"data"}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new mf(200, cursor.getBlob(0));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
