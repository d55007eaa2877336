/*
 * Wraps a task so the timeout and scene-exit paths run it at most once between them; synchronized
 * run stops both from executing it at the same time.
 */
package com.alipay.mobile.performance;

final class OnceRunnable implements Runnable {
    private Runnable task;

    private volatile boolean finished = false;

    public OnceRunnable(Runnable task) {
        this.task = task;
    }

    public final synchronized void run() {
        // finished is set only after the task returns, so a task that throws can run again on a
        // later call.
        if (task != null && !finished) {
            task.run();
            finished = true;
        }
    }
}
