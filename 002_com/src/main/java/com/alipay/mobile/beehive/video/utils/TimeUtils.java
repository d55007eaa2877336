package com.alipay.mobile.beehive.video.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Parse the time value to a string in the form of "mm:ss"/"HH:mm:ss"
     * 
     * @param milliseconds Unit:ms
     * @return The string in the form of "mm:ss"/"HH:mm:ss". If the value rounds to zero seconds or less, return ""
     */
    public static String formatDuration(long milliseconds) {
        // Negative input is clamped to zero, so it formats the same as zero.
        long mills = milliseconds >= 0 ? milliseconds : 0;
        // Rounds to the nearest second. 1499 ms gives 1 and 1500 ms gives 2, while 499 ms gives 0
        // and so returns "".
        long mSeconds = Math.round(mills / 1000f);// accurate to the second

        if (mSeconds <= 0)
            return "";

        String format = "mm:ss";
        // From one hour upward the hour field is added. 3599500 ms rounds to 3600 s and formats as
        // "01:00:00".
        if (mSeconds * 1000 >= 60 * 60 * 1000)
            format = "HH:mm:ss";
        SimpleDateFormat durationFormat = new SimpleDateFormat(format);
        // The Date is an offset from the epoch. GMT keeps the local zone offset out of the minutes
        // and hours.
        durationFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return durationFormat.format(new Date(mSeconds * 1000));
    }

    /**
     * Parse the time value to a string in the form of "mm:ss"/"HH:mm:ss"
     * 
     * @param milliseconds Unit:ms
     * @return The string in the form of "mm:ss"/"HH:mm:ss"; if the value rounds to zero seconds or less, return "00:00"
     */
    public static String formatDurationWithZero(long milliseconds) {
        String duration = formatDuration(milliseconds);
        if (TextUtils.isEmpty(duration))
            return "00:00";
        return duration;
    }
}
