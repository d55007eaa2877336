/*
 * One busy span of the main thread, from start to stop timestamp, chained to the next recorded
 * span through next.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

/**
 * 单次任务的耗时
 *
 */
final class TrafficMetaData {
    TrafficMetaData next;
    final long startTimestamp;  // 开始时间
    final long stopTimestamp;   // 结束时间
    /**
     * The constructor leaves interval and duration unset, so they stay 0 until other code fills
     * them.
     */
    long interval;              // 间隔时间
    long duration;              // 持续的时间

    public TrafficMetaData(long startTimestamp, long stopTimestamp) {
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
    }

    @Override
    public final String toString() {
        return "MetaData{" +
                "startTimestamp=" + startTimestamp +
                ", stopTimestamp=" + stopTimestamp +
                ", duration=" + duration +
                ", interval=" + interval +
                '}';
    }
}
