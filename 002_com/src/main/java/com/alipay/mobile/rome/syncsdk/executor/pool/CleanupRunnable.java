/*
 * Wraps a one-shot lane task and, in a finally block, removes one pending entry for its digest
 * after the run, whether it returned or threw.
 */
package com.alipay.mobile.rome.syncsdk.executor.pool;

/**
 * 运行结束后清理任务
 */
final class CleanupRunnable implements Runnable {

    final WorkerLane lane;
    final Runnable task;
    final String name;

    CleanupRunnable(WorkerLane lane, Runnable task, String name) {
        this.lane = lane;
        this.task = task;
        this.name = name;
    }

    @Override
    public final void run() {
        try {
            task.run();
        } finally {
            lane.pending.remove(name);
        }
    }
}
