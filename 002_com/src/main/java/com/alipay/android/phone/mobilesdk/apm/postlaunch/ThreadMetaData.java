/*
 * Holds a sampled thread count and the time of the sample, ordered by count.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

/**
 * Description: 线程数bean
 *
 */
final class ThreadMetaData implements Comparable {
    long timestamp;
    int threadNumber;    // 线程数目

    public ThreadMetaData(int threadNumber, long timestamp) {
        this.threadNumber = threadNumber;
        this.timestamp = timestamp;
    }

    @Override
    public final int compareTo(Object object) {
        ThreadMetaData another = (ThreadMetaData) object;
        if (this.threadNumber < another.threadNumber) {
            return -1;
        } else if (this.threadNumber == another.threadNumber) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public final String toString() {
        return "MetaData{" +
                "threadNumber=" + threadNumber +
                ", timestamp=" + timestamp +
                '}';
    }
}
