/*
 * Presents two x24 sources as one byte range split at offset b: positions below b come from a, and
 * positions from b onward come from c. Opening with b(spec) divides the requested range between
 * the two sources. x then reads from a up to the split and continues from c, tracking the absolute
 * position in d.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

final class oo0 implements x24 {
    private final x24 a;
    private final x24 c;
    private final long b;
    private long d;
    private Uri e;

    oo0(x24 firstSource, int splitOffset, x24 secondSource) {
        this.a = firstSource;
        this.b = splitOffset;
        this.c = secondSource;
    }

    @Override
    public final void a(tf4 transferListener) {
    }

    // Bytes below offset b are read from the first source, the rest from the second.
    @Override
    public final long b(b84 spec) throws IOException {
        b84 firstSpec;
        long firstLength;
        this.e = spec.a;
        long split = this.b;
        long start = spec.f;
        // With a split of 100, a range starting at 40 with length 100 gets a first part of
        // min(100, 60) = 60 bytes at 40. The second part starts at 100 and is limited to min(100,
        // 140 - 100) = 40.
        if (start >= split) {
            firstSpec = null;
        } else {
            long requested = spec.g;
            long available = split - start;
            long length = requested != -1 ? Math.min(requested, available) : available;
            firstSpec = new b84(spec.a, null, start, start, length, null, 0);
        }
        b84 secondSpec = null;
        long requestedLength = spec.g;
        // A second part is needed only when the length is -1 or the range ends past the split. A
        // range starting at 150 gets no first part and reads from c alone.
        if (requestedLength == -1 || spec.f + requestedLength > this.b) {
            long secondStart = Math.max(this.b, spec.f);
            long secondRequested = spec.g;
            long secondLimit = secondRequested != -1 ? Math.min(secondRequested, (spec.f + secondRequested) - this.b) : -1;
            secondSpec = new b84(spec.a, null, secondStart, secondStart, secondLimit, null, 0);
        }
        long secondLength = 0;
        if (firstSpec != null) {
            firstLength = this.a.b(firstSpec);
        } else {
            firstLength = 0;
        }
        if (secondSpec != null) {
            secondLength = this.c.b(secondSpec);
        }
        this.d = spec.f;
        // If either source returns -1, the result is -1 instead of a sum.
        if (firstLength == -1 || secondLength == -1) {
            return -1;
        }
        return firstLength + secondLength;
    }

    @Override
    public final void i() throws IOException {
        this.a.i();
        this.c.i();
    }

    @Override
    public final Uri c() {
        return this.e;
    }

    @Override
    public final Map d() {
        return uf3.d();
    }

    @Override
    public final int x(byte[] buffer, int offset, int length) throws if4, lf4, pu3, qf4, ty3, uf4 {
        int firstRead;
        long position = this.d;
        int secondRead = 0;
        // Reads from a only up to the split. Only when that brings d to the split does c fill the
        // rest, after the bytes already placed. From d 90 with length 30, a gives up to 10 bytes;
        // if all 10 arrive, c gives up to 20 more at offset + 10.
        if (position < this.b) {
            firstRead = this.a.x(buffer, offset, (int) Math.min(length, this.b - position));
            this.d += (long) firstRead;
            position = this.d;
        } else {
            firstRead = 0;
        }
        if (position >= this.b) {
            secondRead = this.c.x(buffer, offset + firstRead, length - firstRead);
            this.d += (long) secondRead;
        }
        return firstRead + secondRead;
    }
}
