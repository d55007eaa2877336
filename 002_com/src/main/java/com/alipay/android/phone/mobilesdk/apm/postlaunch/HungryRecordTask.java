/*
 * Runnable run on the timer thread that turns a finished TimestampedRunnable into a HungryMetaData
 * and appends it to both the watcher's delays and recentDelays.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 记录耗时的Record类
 *
 */
final class HungryRecordTask implements Runnable {
    final MainThreadDispatcher owner;
    final TimestampedRunnable task;

    HungryRecordTask(MainThreadDispatcher dispatcher, TimestampedRunnable timestamped) {
        owner = dispatcher;
        task = timestamped;
    }

    @Override
    public final void run() {
        try {
            // For example, start 1000 and end 1250 give a cost of 250, stamped with 1250.
            long costTime = this.task.endTime - this.task.startTime;
            HungryMetaData hungryMetaData = new HungryMetaData(costTime, this.task.endTime);
            this.owner.watcher.delays.add(hungryMetaData);
            this.owner.watcher.recentDelays.add(hungryMetaData);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("IAutoStopWatcher", "post runnable failed.", t);
        }
    }
}
