/*
 * Wraps a fixed-rate lane task and removes its digest from the lane's pending list only when a run
 * throws, since a successful run keeps the task scheduled; the exception still propagates and ends
 * the repeats.
 */
package com.alipay.mobile.rome.syncsdk.executor.pool;

/**
 * 运行任务，发生异常时清理车道状态
 */
final class CleanupOnErrorRunnable implements Runnable {

    final WorkerLane lane;
    final Runnable task;
    final String name;

    CleanupOnErrorRunnable(WorkerLane lane, Runnable task, String name) {
        this.lane = lane;
        this.task = task;
        this.name = name;
    }

    @Override
    public final void run() {
        boolean success = false;
        try {
            task.run();
            success = true;
        } finally {
            // 发生异常则清除状态
            if (!success) {
                lane.pending.remove(name);
            }
        }
    }
}
