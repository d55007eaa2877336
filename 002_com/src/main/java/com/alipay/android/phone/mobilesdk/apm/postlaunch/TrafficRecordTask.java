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
        // Reads the watcher's startTimestamp when this runs, not when the task was built.
        TrafficMetaData trafficMetaData = new TrafficMetaData(this.watcher.startTimestamp, this.timestamp);
        this.watcher.metaDataList.add(trafficMetaData);
        this.watcher.metaDataHistory.add(trafficMetaData);
        // 将上一条记录与本条记录串联起来
        if (this.watcher.lastMetaData != null) {
            this.watcher.lastMetaData.next = trafficMetaData;
        }
        this.watcher.lastMetaData = trafficMetaData;
    }
}
