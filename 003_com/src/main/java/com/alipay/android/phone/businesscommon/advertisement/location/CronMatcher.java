/*
 * Decides whether a timestamp falls within any of a list of cron-like schedule entries. Each entry
 * has five '@'-separated fields, checked in order against the minute, hour, day of month, month
 * and day of week of the time in the device's default calendar. matchesCron returns true as soon
 * as one entry passes all five, and matchesField tests one field against one number. Malformed
 * entries or fields simply fail to match instead of throwing.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import com.alipay.mobile.common.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CronMatcher {
    // Field order of an entry: minute@hour@dayOfMonth@month@dayOfWeek
    private static final int[] calendarFields = {Calendar.MINUTE, Calendar.HOUR_OF_DAY, Calendar.DAY_OF_MONTH, Calendar.MONTH, Calendar.DAY_OF_WEEK};

    /**
     * Any parse failure, including null, surrounding spaces or a value beyond int range, reports
     * false, so such parts never match.
     */
    private static boolean isNumeric(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Supports "*", a single number, a comma list and an inclusive "from-to" range
    private static boolean matchesField(String str, int i) {
        if (StringUtils.isEmpty(str) || i < 0) {
            return false;
        }
        if (StringUtils.equals(str, "*")) {
            return true;
        }
        // Checked before the list and range forms, so a plain field like "5" matches only the
        // value 5.
        if (isNumeric(str)) {
            return Integer.parseInt(str) == i;
        }
        if (StringUtils.contains(str, ',')) {
            String[] split = str.split(",");
            if (split == null || split.length == 0) {
                return false;
            }
            // Non-numeric list items are skipped, so "0,15,x" still matches 15, while a range
            // inside a list, as in "1,3-5", never matches 4.
            for (int index = 0; index < split.length; index++) {
                if (isNumeric(split[index]) && Integer.parseInt(split[index]) == i) {
                    return true;
                }
            }
            return false;
        } else if (!StringUtils.contains(str, '-')) {
            return false;
        } else {
            // Bounds are inclusive, so "9-17" matches 9 and 17 but not 18. A negative bound such
            // as "-2-5" splits into three parts and is rejected, and a reversed range like "17-9"
            // matches nothing.
            String[] bounds = str.split("-");
            if (bounds == null || bounds.length != 2) {
                return false;
            }
            try {
                int from = Integer.parseInt(bounds[0]);
                int to = Integer.parseInt(bounds[1]);
                if (from != -1) {
                    if (to != -1) {
                        if (i < from || i > to) {
                            return false;
                        }
                        return true;
                    }
                }
                throw new Exception();
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static boolean matchesCron(List<String> list, long timeMillis) {
        // A null or empty list, or a time at or before the epoch, never matches.
        if (list == null || list.size() == 0 || timeMillis <= 0) {
            return false;
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(timeMillis));
        for (String entry : list) {
            boolean matched = false;
            if (entry != null) {
                // String.split drops trailing empty strings, so an entry like "*@*@*@*@" yields
                // four fields and is skipped entirely.
                String[] fields = entry.split("@");
                if (fields != null && fields.length == calendarFields.length) {
                    for (int i = 0; i < fields.length; i++) {
                        String field = fields[i];
                        int calendarField = calendarFields[i];
                        // Month is made 1-based, day of week runs Monday=1 .. Sunday=7
                        int value = calendarField == 2 ? instance.get(calendarField) + 1 : calendarField == 7 ? instance.get(calendarField) == 1 ? 7 : instance.get(calendarField) - 1 : instance.get(calendarField);
                        // The first failing field ends this entry, and matched is set only after
                        // the fifth field passes. Example: "*@9-18@*@*@1-5" on a Wednesday at
                        // 10:30 gives hour 10, which is within 9..18, and weekday 3, which is
                        // within 1..5, so it matches.
                        if (!matchesField(field, value)) {
                            break;
                        } else if (i == fields.length - 1) {
                            matched = true;
                        }
                    }
                    if (matched) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
