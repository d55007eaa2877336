/*
 * Blocks repeat calls for the same key that come within 800 ms of the last allowed one. Times are
 * tracked by key hash in a shared static map.
 */
package com.alipay.mobile.payee.util;

import android.util.SparseLongArray;

public class ThrottleUtils {
    static final SparseLongArray lastCallTimes = new SparseLongArray();

    public static boolean shouldThrottle(Object key) {
        final int _key = key != null ? key.hashCode() : (int) (Math.random() * Integer.MAX_VALUE);
        long now = System.currentTimeMillis();
        // A missing key reads as 0, so a first call passes. Throttled calls keep the old time:
        // calls at 0, 500 and 900 ms pass, block, pass.
        boolean shouldThrottle = (now - lastCallTimes.get(_key) < 800);
        if (!shouldThrottle) {
            lastCallTimes.put(_key, now);
        }
        return shouldThrottle;
    }
}
