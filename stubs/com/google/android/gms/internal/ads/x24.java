// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/** A source of bytes: opened with a spec, then read, then closed. */
public interface x24 {
    void a(tf4 transferListener);

    /** Opens the source; the number of bytes it will give, or -1 when unknown. */
    long b(b84 spec) throws IOException;

    void i() throws IOException;

    Uri c();

    Map d();

    /** Reads up to length bytes into buffer at offset; the number read. */
    int x(byte[] buffer, int offset, int length) throws if4, lf4, pu3, qf4, ty3, uf4;
}
