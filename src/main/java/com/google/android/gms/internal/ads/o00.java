/*
 * Receiving side of an Android Binder interface identified by a fixed descriptor string. F5 turns
 * an IBinder into a p00. E5 decodes each incoming call: the transaction code selects a method, its
 * arguments are read from the request parcel, and the result goes into the reply parcel after
 * writeNoException.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class o00 extends fo implements p00 {
    /**
     * Returns null for a null binder and the p00 found by queryLocalInterface when one exists.
     * Otherwise it wraps the binder in a new n00.
     */
    public static p00 F5(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // The same descriptor string is passed to the superclass constructor, so the two must be
        // changed together.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        if (queryLocalInterface instanceof p00) {
            return (p00) queryLocalInterface;
        }
        return new n00(iBinder);
    }

    public o00() {
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    @Override
    protected final boolean E5(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                String assetKey = parcel.readString();
                // The argument is read first, then go.c is called on the request, and only then
                // does the method run; cases 2, 5, 10, 14 and 17 keep the same order.
                go.c(parcel);
                String assetValue = f4(assetKey);
                // The status comes before the result, matching the Android Parcel convention that
                // the reading side checks with readException before it reads any value.
                parcel2.writeNoException();
                parcel2.writeString(assetValue);
                return true;
            case 2:
                String textKey = parcel.readString();
                go.c(parcel);
                wz text = Z(textKey);
                parcel2.writeNoException();
                go.f(parcel2, text);
                return true;
            case 3:
                List<String> availableAssetNames = j();
                parcel2.writeNoException();
                parcel2.writeStringList(availableAssetNames);
                return true;
            case 4:
                String customTemplateId = g();
                parcel2.writeNoException();
                parcel2.writeString(customTemplateId);
                return true;
            case 5:
                String clickKey = parcel.readString();
                go.c(parcel);
                d0(clickKey);
                parcel2.writeNoException();
                return true;
            case 6:
                o();
                parcel2.writeNoException();
                return true;
            case 7:
                a3.p2_2 videoController = d();
                parcel2.writeNoException();
                go.f(parcel2, videoController);
                return true;
            case 8:
                l();
                parcel2.writeNoException();
                return true;
            case 9:
                a4.a_2 adContent = f();
                parcel2.writeNoException();
                go.f(parcel2, adContent);
                return true;
            case 10:
                // The argument arrives as a strong binder and is converted by a4.a_2.a_3.n0 before
                // p0 runs. The boolean result is written as the int 1 or 0.
                a4.a_2 overlayWrapper = a4.a_2.a_3.n0(parcel.readStrongBinder());
                go.c(parcel);
                boolean overlayResult = p0(overlayWrapper);
                parcel2.writeNoException();
                parcel2.writeInt(overlayResult ? 1 : 0);
                return true;
            case 11:
                parcel2.writeNoException();
                // Code 11 calls no method; the reply carries only null passed through go.f.
                go.f(parcel2, null);
                return true;
            case 12:
                boolean isMuted = q();
                parcel2.writeNoException();
                int mutedMarker = go.b;
                parcel2.writeInt(isMuted ? 1 : 0);
                return true;
            case 13:
                boolean isVideoPlaying = A();
                parcel2.writeNoException();
                int playingMarker = go.b;
                parcel2.writeInt(isVideoPlaying ? 1 : 0);
                return true;
            case 14:
                a4.a_2 mediaWrapper = a4.a_2.a_3.n0(parcel.readStrongBinder());
                go.c(parcel);
                t5(mediaWrapper);
                parcel2.writeNoException();
                return true;
            case 15:
                m();
                parcel2.writeNoException();
                return true;
            case 16:
                tz image = e();
                parcel2.writeNoException();
                go.f(parcel2, image);
                return true;
            case 17:
                a4.a_2 clickWrapper = a4.a_2.a_3.n0(parcel.readStrongBinder());
                go.c(parcel);
                boolean recordClick = c0(clickWrapper);
                parcel2.writeNoException();
                parcel2.writeInt(recordClick ? 1 : 0);
                return true;
            default:
                return false;
        }
    }
}
