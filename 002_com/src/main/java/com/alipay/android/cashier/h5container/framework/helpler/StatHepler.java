/*
 * Tracks timing for named steps: start records a start time, logElapsed measures from that start,
 * and logSplit also measures from the previous mark. Each builds a description, with device brand,
 * model and OS release in start and the timings in the others, then calls H5Log.resetDebugFlag.
 */
package com.alipay.android.cashier.h5container.framework.helpler;

import android.os.Build;

public class StatHepler {
    public static final String className = StatHepler.class.getSimpleName();
    private static long startTime;
    private static long lastTime;

    public static void start() {
        // Both marks start equal: a logSplit 300 ms after start gives time=300 and cost 300, and
        // one 200 ms later gives time=500 and cost 200.
        lastTime = startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder()
                .append("机型:").append(Build.BRAND)
                .append(",").append(Build.MODEL)
                .append(",os=").append(Build.VERSION.RELEASE);
        H5Log.resetDebugFlag();
    }

    public static void logElapsed(String processName) {
        long cur = System.currentTimeMillis();
        lastTime = cur;
        long elapsed = System.currentTimeMillis() - startTime;
        StringBuilder sb = new StringBuilder()
                .append(processName)
                .append(" time=").append(elapsed);
        H5Log.resetDebugFlag();
    }

    public static void logSplit(String processName) {
        long elapsed = System.currentTimeMillis() - startTime;
        long cost = System.currentTimeMillis() - lastTime;
        lastTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder()
                .append(processName)
                .append(" time=").append(elapsed)
                .append(",耗时=").append(cost);
        H5Log.resetDebugFlag();
    }
}
