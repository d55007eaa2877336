/*
 * Runs WorkItems in the order they were posted on one background thread, started lazily. Their
 * onStart and onEnd hooks run on the main thread through the handler.
 */
package com.xiaomi.channel.commonutils.misc;

import android.os.Handler;
import android.os.Looper;

public class WorkQueue {
    private WorkerThread worker;
    Handler handler = null;
    volatile boolean quit = false;
    private final boolean daemon;
    /**
     * Idle seconds before the worker stops itself; 0 or less keeps it waiting practically forever.
     */
    int timeout = 0;
    volatile WorkItem current;

    public WorkQueue() {
        this(false);
    }

    public WorkQueue(boolean daemon) {
        this(daemon, 0);
    }

    public WorkQueue(boolean daemon, int idleTimeoutSeconds) {
        this.handler = new WorkHandler(this, Looper.getMainLooper());
        this.daemon = daemon;
        this.timeout = idleTimeoutSeconds;
    }

    /**
     * Called by the worker on an idle timeout, after which the next post starts a new thread.
     */
    final void stopWorker() {
        synchronized (this) {
            this.worker = null;
            this.quit = true;
        }
    }

    public void post(WorkItem process) {
        synchronized (this) {
            if (this.worker == null) {
                this.worker = new WorkerThread(this);
                this.worker.setDaemon(this.daemon);
                this.quit = false;
                this.worker.start();
            }
            // The item joins the current worker's own queue, which is fresh whenever a new thread
            // was just created.
            this.worker.queue.add(process);
        }
    }

    public void postDelayed(WorkItem command, long delayDelta) {
        this.handler.postDelayed(new PostTaskRunnable(this, command), delayDelta);
    }
}
