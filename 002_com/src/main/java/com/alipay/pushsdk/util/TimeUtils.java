/*
 * Calendar helpers in the device's default time zone: the current hour of day, a timestamp
 * formatter and an elapsed-time check.
 */
package com.alipay.pushsdk.util;

import java.util.Calendar;
import java.util.Locale;

public class TimeUtils {
  public static int getCurrentHour() {
    Calendar instance = Calendar.getInstance();
    instance.setTimeInMillis(System.currentTimeMillis());
    // Field 11 is HOUR_OF_DAY, range 0 to 23.
    return instance.get(11);
  }

  public static String formatTimestamp(long j) {
    Calendar instance = Calendar.getInstance();
    instance.setTimeInMillis(j);
    // Month is zero-based, so 1 is added. The last field is milliseconds divided by 100, so 789 ms
    // prints as ".7".
    return String.format(Locale.getDefault(),
        "%04d-%02d-%02d %02d:%02d:%02d.%d",
        new Object[]{Integer.valueOf(instance.get(1)), Integer.valueOf(instance.get(2) + 1),
            Integer.valueOf(instance.get(5)), Integer.valueOf(instance.get(11)),
            Integer.valueOf(instance.get(12)), Integer.valueOf(instance.get(13)),
            Integer.valueOf(instance.get(14) / 100)});
  }

  public static boolean isWithinSeconds(long j, long j2) {
    long currentTimeMillis = System.currentTimeMillis();
    // Integer division truncates, so 1999 ms elapsed counts as 1 s. A j in the future gives a
    // negative age and returns true.
    return ((currentTimeMillis - j) / 1000) <= j2;
  }
}
