// Stand-in for the network SDK's per-request context (outside SDK, not served by any public
// registry). Only the members the project calls: the shared request task and the timeout, which
// starts once the request is dispatched and is canceled by the task that finishes first.
package anetwork.channel.unified;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

class UnifiedRequestContext {
    /** How long a dispatched request may run before TimeoutRunnable ends it. */
    static final long TIMEOUT_MS = 20000;
    private static final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "anet.RequestTimeout");
            thread.setDaemon(true);
            return thread;
        }
    });

    final UnifiedRequestTask task;

    UnifiedRequestContext(UnifiedRequestTask task) {
        this.task = task;
    }

    void scheduleTimeout() {
        task.future = timer.schedule(new TimeoutRunnable(this), TIMEOUT_MS, TimeUnit.MILLISECONDS);
    }
}
