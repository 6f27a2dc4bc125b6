/*
 * Checks that getFuture runs execute on another thread and keeps the future pending while execute
 * blocks. It also checks that the future completes when execute returns and that the private
 * worker field holds the running thread.
 */
package ads;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TrackedTaskTest {
    @Test
    public void getFutureRunsExecuteOnAWorkerAndCompletesWhenItReturns() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        Thread[] ran = new Thread[1];
        TrackedTask task = new TrackedTask() {
            @Override
            public void execute() {
                ran[0] = Thread.currentThread();
                try {
                    // The timeout bounds the block if the latch is never released.
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        concurrent.FutureResult future = task.getFuture();
        // The pause lets the worker start and block before isDone is checked.
        Thread.sleep(100);
        assertTrue(!future.isDone());
        release.countDown();
        future.get(5, TimeUnit.SECONDS);
        assertNotSame(Thread.currentThread(), ran[0]);
        // The field is private, so reflection reads it.
        Field worker = TrackedTask.class.getDeclaredField("worker");
        worker.setAccessible(true);
        assertSame(ran[0], worker.get(task));
    }
}
