// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import android.net.Uri;

/** What to open: a uri, from position f, g bytes long (-1 for all that there is). */
public class b84 {
    public final Uri a;
    public final byte[] b;
    public final long c;
    public final long f;
    public final long g;
    public final String h;
    public final int i;

    public b84(Uri uri, byte[] body, long absolutePosition, long position, long length, String key, int flags) {
        this.a = uri;
        this.b = body;
        this.c = absolutePosition;
        this.f = position;
        this.g = length;
        this.h = key;
        this.i = flags;
    }
}
