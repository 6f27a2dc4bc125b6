// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import java.util.List;

/** The custom template ad, as the binder interface INativeCustomTemplateAd serves it. */
public interface p00 extends IInterface {
    String f4(String assetKey);

    wz Z(String textKey);

    List<String> j();

    String g();

    void d0(String clickKey);

    void o();

    a3.p2_2 d();

    void l();

    a4.a_2 f();

    boolean p0(a4.a_2 overlay);

    boolean q();

    boolean A();

    void t5(a4.a_2 media);

    void m();

    tz e();

    boolean c0(a4.a_2 click);
}
