// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

/** Proxy of p00 in another process: each call is one transaction with its code. */
public class n00 implements p00 {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd";
    private final IBinder remote;

    public n00(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    private <T> T call(int code, Consumer<Parcel> arguments, Function<Parcel, T> result) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            arguments.accept(data);
            remote.transact(code, data, reply, 0);
            reply.readException();
            return result.apply(reply);
        } catch (RemoteException e) {
            // A failed transaction reaches the caller as an unchecked IllegalStateException in
            // this stub, unlike the SDK's binder proxies, which let the RemoteException itself
            // propagate to the caller.
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    private static final Consumer<Parcel> NONE = p -> { };

    private static Consumer<Parcel> wrapper(a4.a_2 value) {
        return p -> go.f(p, value);
    }

    private static boolean bool(Parcel p) {
        return p.readInt() != 0;
    }

    private static IBinder binder(Parcel p) {
        return p.readStrongBinder();
    }

    @Override public String f4(String assetKey) { return call(1, p -> p.writeString(assetKey), Parcel::readString); }
    @Override public wz Z(String textKey) { IBinder b = call(2, p -> p.writeString(textKey), n00::binder); return b == null ? null : () -> b; }
    @Override public List<String> j() { return call(3, NONE, Parcel::createStringArrayList); }
    @Override public String g() { return call(4, NONE, Parcel::readString); }
    @Override public void d0(String clickKey) { call(5, p -> p.writeString(clickKey), p -> null); }
    @Override public void o() { call(6, NONE, p -> null); }
    @Override public a3.p2_2 d() { IBinder b = call(7, NONE, n00::binder); return b == null ? null : () -> b; }
    @Override public void l() { call(8, NONE, p -> null); }
    @Override public a4.a_2 f() { return a4.a_2.a_3.n0(call(9, NONE, n00::binder)); }
    @Override public boolean p0(a4.a_2 overlay) { return call(10, wrapper(overlay), n00::bool); }
    @Override public boolean q() { return call(12, NONE, n00::bool); }
    @Override public boolean A() { return call(13, NONE, n00::bool); }
    @Override public void t5(a4.a_2 media) { call(14, wrapper(media), p -> null); }
    @Override public void m() { call(15, NONE, p -> null); }
    @Override public tz e() { IBinder b = call(16, NONE, n00::binder); return b == null ? null : () -> b; }
    @Override public boolean c0(a4.a_2 click) { return call(17, wrapper(click), n00::bool); }
}
