/*
 * Factory that keeps the nine cf4 providers given to its constructor. Each call to b() builds a
 * new kl1 from values obtained through the providers, plus the static ok0.a.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class ll1 implements le4 {
    private final cf4 a;
    private final cf4 b;
    private final cf4 c;
    private final cf4 d;
    private final cf4 e;
    private final cf4 f;
    private final cf4 g;
    private final cf4 h;
    private final cf4 i;

    @Override
    public final kl1 b() {
        // Each result is cast to the type the kl1 constructor takes, so a provider that returns
        // another type makes this throw ClassCastException.
        d3.v1_2 contextHolder = ((qr0) this.a).b();
        mw2 adRequest = ((k71) b).a();
        ok1 templateStore = (ok1) c.b();
        jk1 cannonFactory = ((cl1) d).a();
        wl1 wallLimiter = (wl1) e.b();
        em1 emitter = (em1) f.b();
        Executor executor = (Executor) g.b();
        // This argument comes from the static ok0.a rather than from a provider, and it is passed
        // to te4.b before kl1 receives it.
        el3 executor2 = ok0.a;
        te4.b(executor2);
        return new kl1(
                contextHolder,
                adRequest,
                templateStore,
                cannonFactory,
                wallLimiter,
                emitter,
                executor,
                executor2,
                (fk1) i.b()
        );
    }

    /**
     * The arguments are stored in order as fields a to i.
     */
    public ll1(cf4 contextProvider, cf4 adRequestProvider, cf4 templateStoreProvider, cf4 cannonFactoryProvider, cf4 wallLimitProvider, cf4 emitterProvider, cf4 executorProvider, cf4 configProvider, cf4 feedHandlerProvider) {
        this.a = contextProvider;
        this.b = adRequestProvider;
        this.c = templateStoreProvider;
        this.d = cannonFactoryProvider;
        this.e = wallLimitProvider;
        this.f = emitterProvider;
        this.g = executorProvider;
        this.h = configProvider;
        this.i = feedHandlerProvider;
    }
}
