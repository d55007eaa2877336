/*
 * Checks whether a moment falls inside any of a list of cron-like schedules. matchesTime turns the
 * millisecond time into calendar fields in the default time zone and tests each schedule line. A
 * line holds five "@"-separated fields in the order minute, hour, day of month, month (1 to 12)
 * and day of week (Monday 1 to Sunday 7). matchesField decides one field and accepts "*", a single
 * number, a comma list of numbers or an inclusive "a-b" range. The first line whose five fields
 * all match makes the result true.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

import com.alipay.mobile.common.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CronMatcher {
    private static boolean isNumeric(String spaceinfo) {
        try {
            Integer.parseInt(spaceinfo);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Branches are tried in the order number, comma list, range, so a comma wins. For example,
     * with "1,3-5" only the purely numeric parts count, and n=4 does not match. Empty text, a
     * negative n or any other form gives false.
     */
    private static boolean matchesField(String str, int n) {
        if (StringUtils.isEmpty(str) || n < 0) return false;
        if (StringUtils.equals(str, "*")) return true;

        if (isNumeric(str)) {
            return Integer.parseInt(str) == n;
        } else if (StringUtils.contains(str, ',')) {
            String[] range = str.split(",");
            if (range == null || range.length == 0) return false;
            for (int i = 0; i < range.length; ++i) {
                if (isNumeric(range[i])) {
                    if (Integer.parseInt(range[i]) == n) {
                        return true;
                    }
                }
            }
            return false;
        } else if (StringUtils.contains(str, '-')) {
            String[] range = str.split("-");
            // A range needs exactly two parts, so "5-" or "1-2-3" fails; bounds that cannot be
            // parsed land in the catch and give false.
            if (range == null || range.length != 2) return false;
            try {
                int left = Integer.parseInt(range[0]);
                int right = Integer.parseInt(range[1]);
                if (left == -1 || right == -1) throw new Exception();
                if (n >= left && n <= right) return true;
                return false;
            } catch (Exception e) {
                return false;
            }

        }
        return false;
    }

    public static boolean matchesTime(List<String> list, long time) {
        final int fieldIndexes[] = {
                Calendar.MINUTE,
                Calendar.HOUR_OF_DAY,
                Calendar.DAY_OF_MONTH,
                Calendar.MONTH,
                Calendar.DAY_OF_WEEK};
        // A null or empty list and a non-positive time never match.
        if (list == null || list.size() == 0 || time <= 0) return false;
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(time);
        calendar.setTime(date);
        for (String line : list) {
            if (line == null) continue;
            String[] fileds = line.split("@");
            // Lines without exactly five fields are skipped rather than failing the whole check.
            if (fileds == null || fileds.length != fieldIndexes.length) continue;

            boolean matched = false;
            for (int i = 0; i < fileds.length; ++i) {
                String f = fileds[i];
                int index = fieldIndexes[i];
                int val;
                // Calendar.MONTH is zero-based, so adding 1 maps January to 1. DAY_OF_WEEK runs
                // from Sunday=1 to Saturday=7 and is shifted so that Monday is 1 and Sunday is 7.
                // For example, "30@8@*@*@1-5" matches 08:30 on a Monday, where DAY_OF_WEEK 2
                // becomes 1.
                if (index == Calendar.MONTH) {
                    val = calendar.get(index) + 1;
                } else if (index == Calendar.DAY_OF_WEEK) {
                    val = calendar.get(index);
                    if (val == Calendar.SUNDAY) {
                        val = 7;
                    } else {
                        val = val - 1;
                    }
                } else {
                    val = calendar.get(index);
                }

                // The first failing field ends the line, and matched is set only after the fifth
                // field passes.
                if (!matchesField(f, val)) {
                    break;
                } else {
                    if (i == fileds.length - 1) matched = true;
                }
            }
            if (matched) return true;
        }

        return false;
    }
}
