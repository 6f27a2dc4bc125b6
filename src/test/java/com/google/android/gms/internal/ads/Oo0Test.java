/*
 * Checks oo0, which joins two x24 sources at a split offset given to its constructor. Opening at a
 * position and length works out the range each source must supply and the combined length. Reads
 * then run on from the first source into the second. Source serves an in-memory byte array and
 * keeps the b84 it was opened with, so tests can check those ranges; f serves as the start and g
 * as the length.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Oo0Test {
    /** Bytes in memory; knows its length unless told otherwise. */
    static class Source implements x24 {
        final byte[] bytes;
        final boolean knowsLength;
        b84 opened;
        int position;

        Source(byte[] bytes, boolean knowsLength) {
            this.bytes = bytes;
            this.knowsLength = knowsLength;
        }

        @Override public void a(tf4 listener) { }
        /**
         * Starts reading at spec.f and returns spec.g as the length, or -1 when it was built not
         * to know its length.
         */
        @Override public long b(b84 spec) {
            opened = spec;
            position = (int) spec.f;
            return knowsLength ? spec.g : -1;
        }
        @Override public void i() { }
        @Override public Uri c() { return null; }
        @Override public Map d() { return null; }
        /**
         * Copies up to length bytes from the current position and moves past them. Once the array
         * runs out it returns 0, not -1.
         */
        @Override public int x(byte[] buffer, int offset, int length) {
            int n = Math.min(length, bytes.length - position);
            System.arraycopy(bytes, position, buffer, offset, n);
            position += n;
            return n;
        }
    }

    /**
     * Builds an array of `to` bytes in which byte i holds i, so any slice shows which offsets it
     * came from. Values above 127 wrap to negative bytes.
     */
    static byte[] range(int from, int to) {
        byte[] b = new byte[to];
        for (int i = 0; i < to; i++) b[i] = (byte) i;
        return b;
    }

    @Test
    public void openComputesBothPartsAndTheTotal() throws Exception {
        Source first = new Source(range(0, 100), true);
        Source second = new Source(range(0, 300), true);
        oo0 source = new oo0(first, 100, second);
        Uri uri = Uri.parse("https://example.test/video");
        // Opening 200 bytes at 40 with the split at 100: the first source gives 40 to 99, which is
        // 60 bytes. The second is opened at the absolute offset 100 for the other 140 bytes, and
        // the total is 60 + 140 = 200.
        assertEquals(200, source.b(new b84(uri, null, 40, 40, 200, null, 0)));
        assertEquals(40, first.opened.f);
        assertEquals(60, first.opened.g);
        assertEquals(100, second.opened.f);
        assertEquals(140, second.opened.g);
        assertEquals(uri, source.c());

        Source late = new Source(range(0, 300), true);
        Source unused = new Source(range(0, 100), true);
        // Starting at 150, past the split at 100, only the second source is opened, at 150, and
        // the total is the 30 bytes asked for.
        assertEquals(30, new oo0(unused, 100, late).b(new b84(uri, null, 150, 150, 30, null, 0)));
        assertNull(unused.opened);
        assertEquals(150, late.opened.f);
    }

    @Test
    public void totalIsUnknownWhenEitherPartIs() throws Exception {
        Uri uri = Uri.parse("https://example.test/video");
        // If either source returns -1, the total is -1 even though 200 bytes were asked for.
        assertEquals(-1, new oo0(new Source(range(0, 100), false), 100, new Source(range(0, 300), true)).b(new b84(uri, null, 0, 0, 200, null, 0)));
        assertEquals(-1, new oo0(new Source(range(0, 100), true), 100, new Source(range(0, 300), false)).b(new b84(uri, null, 0, 0, 200, null, 0)));
    }

    @Test
    public void aReadCrossesIntoTheSecondSourceWithinOneCall() throws Exception {
        oo0 source = new oo0(new Source(range(0, 100), true), 100, new Source(range(0, 300), true));
        // Opened at 90 with an unknown length, a single read of 20 takes 90 to 99 from the first
        // source and 100 to 109 from the second.
        source.b(new b84(Uri.parse("https://example.test/video"), null, 90, 90, -1, null, 0));
        byte[] buffer = new byte[20];
        assertEquals(20, source.x(buffer, 0, 20));
        assertArrayEquals(Arrays.copyOfRange(range(0, 300), 90, 110), buffer);
    }
}
