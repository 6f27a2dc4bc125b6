// Stand-in for the ad SDK's shrunk type of this name (not served by any registry): only what this project calls.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import concurrent.FutureResult;

/** An executor whose R runs a task on a worker thread and gives its future. */
public class el3 implements Executor {
    private final ExecutorService service;

    public el3(ExecutorService service) {
        this.service = service;
    }

    public FutureResult R(Runnable task) {
        FutureResult future = new FutureResult(task);
        service.execute(future);
        return future;
    }

    @Override
    public void execute(Runnable task) {
        service.execute(task);
    }
}
