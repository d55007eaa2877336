/*
 * Runs on the handler's looper once the delay ends and then hands the item to the queue's worker
 * thread.
 */
package com.xiaomi.channel.commonutils.misc;

final class PostTaskRunnable implements Runnable {
    final WorkItem task;
    final WorkQueue owner;

    PostTaskRunnable(WorkQueue workQueue, WorkItem workItem) {
        this.owner = workQueue;
        this.task = workItem;
    }

    public final void run() {
        this.owner.post(this.task);
    }
}
