/*
 * Records the calling thread as its owner's worker, then runs the owner's execute() on that same
 * thread.
 */
package ads;

final class TrackedTaskRunner implements Runnable {
    final TrackedTask owner;

    TrackedTaskRunner(TrackedTask trackedTask) {
        this.owner = trackedTask;
    }

    public final void run() {
        TrackedTask.setWorker(this.owner, Thread.currentThread());
        this.owner.execute();
    }
}
