/*
 * Holds one main-thread task's duration and its end timestamp, ordered by duration.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

/**
 * 耗时bean
 */
final class HungryMetaData implements Comparable {
    public HungryMetaData(long hungryDuration, long timestamp) {
        this.hungryDuration = hungryDuration;
        this.timestamp = timestamp;
    }

    long hungryDuration; // 执行时间
    long timestamp;      // 结尾时间戳

    @Override
    public final int compareTo(Object object) {
        HungryMetaData another = (HungryMetaData) object;
        if (this.hungryDuration < another.hungryDuration) {
            return -1;
        } else if (this.hungryDuration == another.hungryDuration) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final String toString() {
        return "MetaData{" +
                "hungryDuration=" + hungryDuration +
                ", timestamp=" + timestamp +
                '}';
    }
}
