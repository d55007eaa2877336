/*
 * Wraps a message so its end time is stamped when it runs, then passes itself to the callback.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import android.os.SystemClock;

/**
 * 消息的wrapper类，记录消息的开始和结束时间
 *
 */
final class TimestampedRunnable implements Runnable {
    long startTime;
    long endTime;
    ResultCallback2 callback;

    public TimestampedRunnable(ResultCallback2 callback) {
        // Both times hold -1 until a real time is stored.
        this.startTime = -1;
        this.endTime = -1;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Set before the callback so the receiver sees the end time.
        this.endTime = SystemClock.elapsedRealtime();
        this.callback.onResult(this);
    }
}
