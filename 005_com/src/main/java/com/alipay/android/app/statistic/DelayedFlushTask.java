/*
 * Waits up to 300 ms on the shared lock, then, if a log is still pending, fills the current record
 * from it, queues that record for writing and clears the pending log.
 */
package com.alipay.android.app.statistic;

final class DelayedFlushTask implements Runnable {

    @Override
    public final void run() {
        try {
            synchronized (StatisticManager.lock) {
                StatisticManager.lock.wait(300);
            }
        } catch (Exception e) {
        }
        if (StatisticManager.pendingLog != null) {
            StatisticManager.fillRecord(StatisticManager.pendingLog);
            StatisticManager.recordQueue.add(StatisticManager.currentRecord);
            StatisticManager.pendingLog = null;
        }
    }

}
