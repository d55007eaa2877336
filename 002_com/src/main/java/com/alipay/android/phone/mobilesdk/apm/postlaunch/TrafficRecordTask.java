/*
 * Runnable that records one busy span, from the watcher's busyStart to the given timestamp. It
 * appends the span to records and recentRecords and links it after the previous span.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

/**
 * 收集数据任务
 *
 */
final class TrafficRecordTask implements Runnable {
    final MainThreadTrafficWatcher watcher;
    final long timestamp;

    TrafficRecordTask(MainThreadTrafficWatcher watcher, long timestamp) {
        this.watcher = watcher;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Reads the watcher's busyStart when this runs, not when the task was built.
        TrafficMetaData trafficMetaData = new TrafficMetaData(this.watcher.busyStart, this.timestamp);
        this.watcher.records.add(trafficMetaData);
        this.watcher.recentRecords.add(trafficMetaData);
        // 将上一条记录与本条记录串联起来
        if (this.watcher.currentRecord != null) {
            // The first record has no predecessor, so the chain starts with it.
            this.watcher.currentRecord.next = trafficMetaData;
        }
        this.watcher.currentRecord = trafficMetaData;
    }
}
