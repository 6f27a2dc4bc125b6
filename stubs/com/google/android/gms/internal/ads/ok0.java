// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executors;

/** The SDK's shared background executor. */
public final class ok0 {
    public static final el3 a = new el3(Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "ads-background");
        thread.setDaemon(true);
        return thread;
    }));

    private ok0() {
    }
}
