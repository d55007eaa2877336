/*
 * Turns a pair of millisecond timestamps into display strings for chat bubbles and list rows, and
 * adds small helpers for ids and full-width text. Both converters compare oldTime with nowTime by
 * Calendar year, day-of-year and isSameWeek. They then pick a resource string that serves as a
 * SimpleDateFormat pattern, with convertHourString supplying the time-of-day part and convertE the
 * weekday word. Wherever a pattern is applied it formats nowTime, not oldTime. Strings come from
 * ContextUtils, and the chat variant reads the 24-hour setting from the application context.
 */
package com.alipay.android.phone.publicplatform.common.api.impl;

import android.app.Application;
import android.text.format.DateFormat;

import com.alipay.android.phone.publicplatform.common.api.ContextUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicsvc.common.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeHelperUtil {

    /**
     * Joins the two ids with an underscore, so "a" and "b" give "a_b". A null argument is
     * concatenated as the text "null".
     */
    public static String composeId(String publicId, String msgId) {
        return publicId + "_" + msgId;
    }

    /**
     * 将星期几转为文字表达
     * 
     * @param day
     * @return
     */
    public static String convertE(int day) {
        // Each Calendar day constant from SUNDAY (1) to SATURDAY (7) maps to its own string
        // resource. Any other value gives an empty string, which callers concatenate as is.
        switch (day) {
        case Calendar.MONDAY:
            return ContextUtils.getString(R.string.TimeHelperUtil_78);
        case Calendar.TUESDAY:
            return ContextUtils.getString(R.string.TimeHelperUtil_80);
        case Calendar.WEDNESDAY:
            return ContextUtils.getString(R.string.TimeHelperUtil_82);
        case Calendar.THURSDAY:
            return ContextUtils.getString(R.string.TimeHelperUtil_84);
        case Calendar.FRIDAY:
            return ContextUtils.getString(R.string.TimeHelperUtil_86);
        case Calendar.SATURDAY:
            return ContextUtils.getString(R.string.TimeHelperUtil_88);
        case Calendar.SUNDAY:
            return ContextUtils.getString(R.string.TimeHelperUtil_90);
        default:
            return "";
        }
    }

    /**
     * The result is used as a SimpleDateFormat pattern, not as display text. With 24-hour format
     * it is "HH:mm". Otherwise one of four resources is chosen by hour band: below 6, below 12,
     * below 19, or 19 and later. For example, hour 14 selects TimeHelperUtil_107. Letters in those
     * resources that are not quoted are read as pattern fields.
     */
    public static String convertHourString(boolean is24HourFormat, int hour) {
        StringBuilder result = new StringBuilder();
        if (is24HourFormat) {
            result.append("HH:mm");
        } else {
            if (hour < 6) {
                result.append(ContextUtils.getString(R.string.TimeHelperUtil_102));
            } else if (hour < 12) {
                result.append(ContextUtils.getString(R.string.TimeHelperUtil_105));
            } else if (hour < 19) {
                result.append(ContextUtils.getString(R.string.TimeHelperUtil_107));
            } else {
                result.append(ContextUtils.getString(R.string.TimeHelperUtil_109));
            }
        }

        return result.toString();
    }

    public static String convertTimeStringForChat(long oldTime, long nowTime) {
        Application context = AlipayApplication.getInstance().getApplicationContext();
        Calendar calendarOld = Calendar.getInstance();
        Calendar calendarNow = Calendar.getInstance();
        calendarOld.setTimeInMillis(oldTime);
        calendarNow.setTimeInMillis(nowTime);
        boolean isSameWeekOfYear = false;
        // The 24-hour choice follows the device setting here, while convertTimeStringList takes it
        // as a parameter.
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        boolean isSameYear = calendarOld.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR);
        // isSameWeek compares only week numbers, so the same-year check must come first to keep
        // equal week numbers from different years apart.
        isSameWeekOfYear = isSameYear && isSameWeek(calendarOld, calendarNow);

        boolean isSameDay = isSameYear && (calendarOld.get(Calendar.DAY_OF_YEAR) == calendarNow.get(Calendar.DAY_OF_YEAR));

        // The time-of-day pattern is chosen from nowTime's hour, and each branch below appends it
        // after a single space.
        String hour = convertHourString(is24HourFormat, calendarNow.get(Calendar.HOUR_OF_DAY));
        if (isSameDay) {
            String finalString = new SimpleDateFormat(hour).format(calendarNow.getTime());
            return finalString;
        } else if (nowTime > oldTime) {
            SimpleDateFormat df = null;
            if (isSameYear) {
                df = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_38) + " " + hour);
                return df.format(calendarNow.getTime());
            }
            df = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_42) + " " + hour);
            return df.format(calendarNow.getTime());
        }
        int daysNow = calendarNow.get(Calendar.DAY_OF_YEAR);
        int daysOld = calendarOld.get(Calendar.DAY_OF_YEAR);
        // Counts how many days oldTime lies after nowTime within the same year.
        int dayDiff = daysOld - daysNow;
        if (!isSameYear) {
            // Here oldTime's year is always later than nowTime's. A gap of more than one year goes
            // straight to the pattern with the year.
            if ((calendarOld.get(Calendar.YEAR) - calendarNow.get(Calendar.YEAR)) > 1) {
                SimpleDateFormat df2 = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_42) + " " + hour);
                return df2.format(calendarNow.getTime());
            } else {
                // Exactly one year apart: the days left in nowTime's year are added to oldTime's
                // day-of-year. For example, now on day 365 of a 365-day year and old on day 1
                // gives 0 + 1 = 1.
                int dayAdded = calendarNow.getActualMaximum(Calendar.DAY_OF_YEAR) - calendarNow.get(Calendar.DAY_OF_YEAR);
                dayDiff = dayAdded + daysOld;
            }
        }

        // A difference of exactly one day uses the TimeHelperUtil_61 pattern. Otherwise the same
        // week gives a weekday word, and anything else falls back to a date pattern.
        if (dayDiff == 1) {
            SimpleDateFormat df2 = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_61) + " " + hour);
            return df2.format(calendarNow.getTime());
        } else if (isSameWeekOfYear) {
            int dayIndex = calendarNow.get(Calendar.DAY_OF_WEEK);
            String dayString = convertE(dayIndex);
            // The leading space separates the weekday string from the time pattern.
            SimpleDateFormat df2 = new SimpleDateFormat(" " + hour);
            String finalString = dayString + df2.format(calendarNow.getTime());
            return finalString;
        } else {
            SimpleDateFormat df = null;
            if (isSameYear) {
                df = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_38) + " " + hour);
                return df.format(calendarNow.getTime());
            }
            df = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_42) + " " + hour);
            return df.format(calendarNow.getTime());
        }
    }

    /**
     * 列表显示时间规则
     */
    public static String convertTimeStringList(boolean is24HourFormat, long oldTime, long nowTime) {
        // A zero nowTime yields an empty string before any Calendar work.
        if (nowTime == 0) {
            return "";
        }

        Calendar calendarOld = Calendar.getInstance();
        Calendar calendarNow = Calendar.getInstance();
        calendarOld.setTimeInMillis(oldTime);
        calendarNow.setTimeInMillis(nowTime);
        boolean isSameWeekOfYear = false;
        boolean isSameYear = calendarOld.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR);
        isSameWeekOfYear = isSameYear && isSameWeek(calendarOld, calendarNow);
        boolean isSameDay = isSameYear && (calendarOld.get(Calendar.DAY_OF_YEAR) == calendarNow.get(Calendar.DAY_OF_YEAR));

        String hour = convertHourString(is24HourFormat, calendarNow.get(Calendar.HOUR_OF_DAY));
        // Follows the same branch order as convertTimeStringForChat, but the date patterns here
        // carry no time-of-day part.
        if (isSameDay) {
            String finalString = new SimpleDateFormat(hour).format(calendarNow.getTime());
            return finalString;
        } else if (nowTime > oldTime) {
            SimpleDateFormat df = null;
            if (isSameYear) {
                df = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_38));
                return df.format(calendarNow.getTime());
            }
            df = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_42));
            return df.format(calendarNow.getTime());
        }
        int daysNow = calendarNow.get(Calendar.DAY_OF_YEAR);
        int daysOld = calendarOld.get(Calendar.DAY_OF_YEAR);
        int dayDiff = daysOld - daysNow;
        if (!isSameYear) {
            if ((calendarOld.get(Calendar.YEAR) - calendarNow.get(Calendar.YEAR)) > 1) {
                SimpleDateFormat df2 = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_42));
                return df2.format(calendarNow.getTime());
            } else {
                int dayAdded = calendarNow.getActualMaximum(Calendar.DAY_OF_YEAR) - calendarNow.get(Calendar.DAY_OF_YEAR);
                dayDiff = dayAdded + daysOld;
            }
        }

        if (dayDiff == 1) {
            // The resource is returned as text, not used as a pattern.
            return ContextUtils.getString(R.string.TimeHelperUtil_61);
        } else if (isSameWeekOfYear) {
            int dayIndex = calendarNow.get(Calendar.DAY_OF_WEEK);
            String dayString = convertE(dayIndex);
            return dayString;
        } else {
            if (isSameYear) {
                // Far dates use TimeHelperUtil_65 within the same year and TimeHelperUtil_68
                // otherwise. These differ from the _38 and _42 patterns that the earlier-time
                // branch uses.
                SimpleDateFormat format = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_65));
                return format.format(calendarNow.getTime());
            } else {
                SimpleDateFormat format1 = new SimpleDateFormat(ContextUtils.getString(R.string.TimeHelperUtil_68));
                return format1.format(calendarNow.getTime());
            }
        }
    }

    /**
     * 比较两个时间是否在同一周（星期日算作上一周）
     */
    public static boolean isSameWeek(Calendar calendarOld, Calendar calendarNow) {
        // Week numbers follow the default Calendar's locale rules for the first day of the week.
        int weekOld = calendarOld.get(Calendar.WEEK_OF_YEAR);
        int weekNow = calendarNow.get(Calendar.WEEK_OF_YEAR);
        int awsoft = calendarOld.get(Calendar.DAY_OF_WEEK);
        int bwsoft = calendarNow.get(Calendar.DAY_OF_WEEK);

        // DAY_OF_WEEK 1 is Calendar.SUNDAY. A Sunday counts toward the week before it, so a
        // Saturday in week 10 and the following Sunday in week 11 both compare as 10.
        if (awsoft == 1) {
            weekOld = weekOld - 1;
        }

        if (bwsoft == 1) {
            weekNow = weekNow - 1;
        }

        if (weekOld == weekNow) {
            return true;
        }

        return false;
    }

    /**
     * 把全角转半角
     */
    public static String toDBC(String input) {
        // A null input throws NullPointerException.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is U+3000, the ideographic space, which becomes an ASCII space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Full-width forms U+FF01 to U+FF5E map to ASCII 33 to 126 by subtracting 65248, so
            // 65281 becomes 33 ('!').
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

}
