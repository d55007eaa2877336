/*
 * Formats a millisecond duration as a clock string after rounding to whole seconds: mm:ss below
 * one hour, HH:mm:ss from one hour up.
 */
package com.alipay.mobile.beehive.audio.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class APUtils {

    private static final String FORMAT_MS = "mm:ss";
    private static final String FORMAT_HS = "HH:mm:ss";

    public static String formatDuration(long milliseconds) {
        if (milliseconds < 0) {
            milliseconds = 0;
        }
        // Rounds to the nearest second, so 1499 ms gives 00:01 and 499 ms rounds to zero and
        // returns 00:00.
        long totalSeconds = Math.round(milliseconds / 1000.0f);
        milliseconds = totalSeconds * 1000;
        if (milliseconds <= 0) {
            return "00:00";
        }

        SimpleDateFormat formatter;
        if (milliseconds >= 1000 * 60 * 60) {
            formatter = new SimpleDateFormat(FORMAT_HS);
        } else {
            formatter = new SimpleDateFormat(FORMAT_MS);
        }
        // GMT keeps the epoch-based Date from picking up a local zone offset.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(new Date(milliseconds));
    }

}
