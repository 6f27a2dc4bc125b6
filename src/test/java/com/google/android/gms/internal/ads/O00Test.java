/*
 * Checks how o00 answers Binder transactions and how o00.F5 turns an IBinder into a p00. Ad
 * overrides every method and logs the method name with its argument. Calls made through an n00 can
 * then be compared, in order, with the methods they reached. A raw transact with the token in
 * DESCRIPTOR covers two codes: one answered without calling Ad, and one left unhandled.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class O00Test {
    static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd";

    /** Records which method each transaction reached. */
    static class Ad extends o00 {
        final List<String> calls = new ArrayList<>();
        /**
         * Logs the name, with any argument, and returns the given result, so every override is one
         * line.
         */
        private <T> T called(String name, T result) { calls.add(name); return result; }
        @Override public String f4(String k) { return called("f4 " + k, "value of " + k); }
        @Override public wz Z(String k) { return called("Z " + k, null); }
        @Override public List<String> j() { return called("j", Arrays.asList("headline", "body")); }
        @Override public String g() { return called("g", "template-7"); }
        @Override public void d0(String k) { called("d0 " + k, null); }
        @Override public void o() { called("o", null); }
        @Override public a3.p2_2 d() { return called("d", null); }
        @Override public void l() { called("l", null); }
        @Override public a4.a_2 f() { return called("f", null); }
        /**
         * Logs only whether the argument was null, because a lambda built by the caller cannot be
         * compared by value.
         */
        @Override public boolean p0(a4.a_2 w) { return called("p0 " + (w != null), true); }
        @Override public boolean q() { return called("q", true); }
        @Override public boolean A() { return called("A", false); }
        @Override public void t5(a4.a_2 w) { called("t5", null); }
        @Override public void m() { called("m", null); }
        @Override public tz e() { return called("e", null); }
        @Override public boolean c0(a4.a_2 w) { return called("c0", false); }
    }

    @Test
    public void F5GivesNullTheLocalInterfaceOrAProxy() {
        assertNull(o00.F5(null));
        Ad ad = new Ad();
        assertSame(ad, o00.F5(ad));
        IBinder remote = new Binder();
        p00 proxy = o00.F5(remote);
        assertTrue(proxy instanceof n00);
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void E5AnswersEachCodeThroughTheMatchingMethod() {
        Ad ad = new Ad();
        p00 remote = new n00(ad);
        assertEquals("value of icon", remote.f4("icon"));
        assertEquals(Arrays.asList("headline", "body"), remote.j());
        assertEquals("template-7", remote.g());
        remote.d0("cta");
        // The lambda makes a non-null a4.a_2, so the logged "p0 true" shows that a non-null value
        // reached Ad.
        assertTrue(remote.p0(() -> new Binder()));
        assertTrue(remote.q());
        assertFalse(remote.A());
        assertFalse(remote.c0(null));
        assertNull(remote.e());
        // The log must list the calls in the order they were made, with arguments intact. The
        // calls whose results are discarded, d0 among them, still count.
        assertEquals(Arrays.asList("f4 icon", "j", "g", "d0 cta", "p0 true", "q", "A", "c0", "e"), ad.calls);
    }

    @Test
    public void code11AnswersNullAndOtherCodesAreNotHandled() throws Exception {
        Ad ad = new Ad();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        // Code 11 is handled without calling Ad. Its reply holds no exception and a null binder.
        assertTrue(ad.transact(11, data, reply, 0));
        // The reply is read from its start, since writing left its position at the end.
        reply.setDataPosition(0);
        reply.readException();
        assertNull(reply.readStrongBinder());
        // The same request is sent again with code 18, which transact reports as not handled.
        data.setDataPosition(0);
        assertFalse(ad.transact(18, data, Parcel.obtain(), 0));
        assertTrue(ad.calls.isEmpty());
    }
}
