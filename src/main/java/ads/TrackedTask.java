/*
 * getFuture passes ok0.a.R one shared TrackedTaskRunner, whose run() records the calling thread in
 * the volatile worker field before calling execute().
 */
package ads;

import com.google.android.gms.internal.ads.ok0;

import concurrent.FutureResult;

public abstract class TrackedTask {
    private volatile Thread worker;
    private final Runnable runnable = new TrackedTaskRunner(this);

    static void setWorker(TrackedTask task, Thread worker) {
        task.worker = worker;
    }

    public abstract void execute();

    public FutureResult getFuture() {
        return ok0.a.R(this.runnable);
    }
}
