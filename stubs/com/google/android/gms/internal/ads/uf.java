// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

/** The request queue: a cache, a network and a number of dispatcher threads. */
public class uf {
    final ng cache;
    final gg network;
    final int threads;
    boolean started;

    public uf(ng cache, gg network, int threads) {
        this.cache = cache;
        this.network = network;
        this.threads = threads;
    }

    /** Starts the queue: the cache folder is made ready. */
    public void d() {
        cache.a();
        started = true;
    }
}
