// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

/** The custom template ad loader, built from its parts. */
public class kl1 {
    final d3.v1_2 a;
    final mw2 b;
    final ok1 c;
    final jk1 d;
    final wl1 e;
    final em1 f;
    final Executor g;
    final el3 h;
    final fk1 i;

    public kl1(d3.v1_2 a, mw2 b, ok1 c, jk1 d, wl1 e, em1 f, Executor g, el3 h, fk1 i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
