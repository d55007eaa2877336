/*
 * Measures uptime between start() and end() with one static mark that all callers share, so a
 * later start() replaces an earlier one.
 */
package com.alipay.mobile.beehive.util;

import android.os.SystemClock;

/**
 * 统计代码段执行耗时
 */
public class TimeCostCounter {
    private static long startTs = 0L;

    /**
     * 统计开始
     */
    public static long start() {
        startTs = SystemClock.uptimeMillis();
        return startTs;
    }

    /**
     * 统计耗时
     */
    public static long end() {
        return SystemClock.uptimeMillis() - startTs;
    }
}
