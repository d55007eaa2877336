/*
 * Wraps a task so its SerialExecutor starts the next queued task once it ends, even if it throws.
 */
package com.alipay.mobile.socialchatsdk.chat.sender;

final class SerialTask implements Runnable {
    final SerialExecutor executor;
    final Runnable         task;

    SerialTask(final SerialExecutor executor, final Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    public final void run() {
        try {
            task.run();
        } finally {
            executor.scheduleNext();
        }
    }

}
