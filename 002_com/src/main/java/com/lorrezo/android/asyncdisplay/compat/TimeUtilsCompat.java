/*
 * Formats an uptime timestamp against the current uptime: 5000 when the clock reads 4000 gives
 * "5000 (in 1000 ms)", and 3000 gives "3000 (1000 ms ago)".
 */
package com.lorrezo.android.asyncdisplay.compat;

import android.os.SystemClock;

public class TimeUtilsCompat {
    public static String formatUptime(long uptimeMillis) {
        long duration = uptimeMillis - SystemClock.uptimeMillis();
        if (duration > 0) {
            return uptimeMillis + " (in " + duration + " ms)";
        } else if (duration < 0) {
            return uptimeMillis + " (" + -duration + " ms ago)";
        } else {
            return uptimeMillis + " (now)";
        }
    }
}
