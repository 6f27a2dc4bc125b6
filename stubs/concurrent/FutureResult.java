// Stand-in for the ad SDK's future type (not served by any registry): only what this project calls.
package concurrent;

import java.util.concurrent.FutureTask;

/** The future of a task: completes when the task returns. */
public class FutureResult extends FutureTask<Object> {
    public FutureResult(Runnable task) {
        super(task, null);
    }
}
