/*
 * Checks that each call to ll1.b builds a new kl1 whose fields a to i hold the very objects given
 * through the constructor's wrappers and suppliers.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.concurrent.Executor;

import org.junit.Test;

public class Ll1Test {
    @Test
    public void buildsANewLoaderFromItsProvidersOnEveryCall() {
        d3.v1_2 context = new d3.v1_2();
        mw2 request = new mw2();
        jk1 factory = new jk1();
        ok1 store = new ok1();
        wl1 limiter = new wl1();
        em1 emitter = new em1();
        // Runs each task on the calling thread; the test only checks that this same object is
        // passed on.
        Executor executor = Runnable::run;
        fk1 feed = new fk1();
        ll1 provider = new ll1(new qr0(context), new k71(request), () -> store, new cl1(factory),
                () -> limiter, () -> emitter, () -> executor, () -> null, () -> feed);
        kl1 loader = provider.b();
        // Two calls give two different loaders, so nothing is kept between calls.
        assertNotSame(loader, provider.b());
        assertSame(context, loader.a);
        assertSame(request, loader.b);
        assertSame(store, loader.c);
        assertSame(factory, loader.d);
        assertSame(limiter, loader.e);
        assertSame(emitter, loader.f);
        assertSame(executor, loader.g);
        assertSame(ok0.a, loader.h);
        assertSame(feed, loader.i);
    }
}
