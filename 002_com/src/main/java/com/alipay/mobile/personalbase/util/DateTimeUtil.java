/*
 * Turns millisecond timestamps into display text for chat and feed screens, measured against a
 * current time the caller passes in. customTime2String sorts the target into today, future,
 * yesterday, this week or older. It does this by comparing the Calendar year, week and day-of-year
 * fields, then picks a clock time, a weekday name or a date pattern. getFeedDetailTimeStr and
 * getHomeFeedTimeStr use elapsed minutes or hours for recent items and the calendar-day distance
 * from dayDifference beyond that, while getHistoryMessageTimeStr looks only at elapsed time. Most
 * patterns are string resources handed straight to SimpleDateFormat, and no state is kept between
 * calls.
 */
package com.alipay.mobile.personalbase.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.personalbase.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间工具
 */
public class DateTimeUtil {
    /**
     * Values for the type argument of customTime2String; list mode drops the clock time from
     * yesterday and weekday results, detail mode appends it.
     */
    public static final int TYPE_CUSTOM_TIME_CHAT_LIST = 1;//聊天列表
    public static final int TYPE_CUSTOM_TIME_CHAT_DETAIL = 2;//聊天详情

    /**
     * Moves both calendars to midnight in place, so callers must read any hour field before
     * calling this; the rounding absorbs an hour lost or gained across a daylight-saving change.
     */
    private static int dayDifference(Calendar nowCal, Calendar targetCal) {
        nowCal.set(Calendar.HOUR_OF_DAY, 0);
        nowCal.set(Calendar.MINUTE, 0);
        nowCal.set(Calendar.SECOND, 0);

        targetCal.set(Calendar.HOUR_OF_DAY, 0);
        targetCal.set(Calendar.MINUTE, 0);
        targetCal.set(Calendar.SECOND, 0);

        // Example: now 10:00 on the 5th and target 22:00 on the 4th both become midnight, giving
        // 86400 seconds, and 86400 / 3600 / 24 rounds to 1.
        int days = (int) (nowCal.getTime().getTime() / 1000) - (int) (targetCal.getTime().getTime() / 1000);
        return Math.round(days / 3600f / 24);
    }

    /**
     * Builds one SimpleDateFormat pattern from an optional prefix plus either "HH:mm" or a
     * period-of-day resource chosen by dayStatus, which is the hour of day (0–5, 6–11, 12–18,
     * 19–23).
     */
    private static String formatTimeOfDay(Context context, int dayStatus, long targetTime, boolean is24HourFormat,String prefix) {
        StringBuilder format = new StringBuilder();
        if(!TextUtils.isEmpty(prefix)) {
            format.append(prefix);
        }
        if (is24HourFormat) {
            format.append("HH:mm");
        } else {
        if (dayStatus < 6) {
            format.append(context.getString(R.string.tl_dayStatus1));
        } else if (dayStatus < 12) {
            format.append(context.getString(R.string.tl_dayStatus2));
        } else if (dayStatus < 19) {
            format.append(context.getString(R.string.tl_dayStatus3));
        } else {
            format.append(context.getString(R.string.tl_dayStatus4));
        }
        }
        SimpleDateFormat formatttt = new SimpleDateFormat(format.toString());
        // format accepts the raw long because DateFormat.format(Object) takes any Number as epoch
        // milliseconds.
        return formatttt.format(targetTime);
    }
    
    /**
     * 获取星期名
     */
    private static String getWeekdayName(Context context,Calendar targetCal) {
        // Stays empty only if DAY_OF_WEEK falls outside the seven cases handled below.
        String retVal = "";
        switch (targetCal.get(Calendar.DAY_OF_WEEK)) {
        case Calendar.MONDAY:
            retVal = context.getString(R.string.monday);
            break;
        case Calendar.TUESDAY:
            retVal = context.getString(R.string.tuesday);
            break;
        case Calendar.WEDNESDAY:
            retVal = context.getString(R.string.wednesday);
            break;
        case Calendar.THURSDAY:
            retVal = context.getString(R.string.thursday);
            break;
        case Calendar.FRIDAY:
            retVal = context.getString(R.string.friday);
            break;
        case Calendar.SATURDAY:
            retVal = context.getString(R.string.saturday);
            break;
        case Calendar.SUNDAY:
            retVal = context.getString(R.string.sunday);
            break;
        }
        return retVal;
    }
    
    /**
     * 获取格式化好的时间，type 为 4 时使用 AM/PM 格式
     */
    private static String formatClockTime(Context context,Calendar targetCal,int type){
        StringBuilder retVal = new StringBuilder();
        int dayStatus = targetCal.get(Calendar.HOUR_OF_DAY);
        if (type == 4) {
            // "h" runs 1–12, so 00:30 prints as "12:30" and is tagged AM by the hour check below.
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm");
            retVal.append(sdf.format(targetCal.getTime()));
            // Hours 0–11 give AM and 12–23 give PM; for example 14:05 becomes "2:05 PM".
            if (dayStatus < 6) {
                retVal.append(" AM");
            } else if (dayStatus < 12) {
                retVal.append(" AM");
            } else {
                retVal.append(" PM");
            }
        } else {
            if (dayStatus < 6) {
                retVal.append(context.getString(R.string.dayStatus1));
            } else if (dayStatus < 12) {
                retVal.append(context.getString(R.string.dayStatus2));
            } else if (dayStatus < 19) {
                retVal.append(context.getString(R.string.dayStatus3));
            } else {
                retVal.append(context.getString(R.string.dayStatus4));
            }
            SimpleDateFormat sdf = new SimpleDateFormat(" h:mm");
            retVal.append(sdf.format(targetCal.getTime()));
        }
        return retVal.toString();
    }
    /**
     * 将指定时间格式化为相对当前时间的显示文字
     * 
     * @param type
     *            TYPE_CUSTOM_TIME_CHAT_LIST 或 TYPE_CUSTOM_TIME_CHAT_DETAIL
     * @param nowTime
     *            当前时间
     * @param timeMillis
     *            指定时间，为 0 时返回空串
     * @return 格式化后的时间
     */
    public static String customTime2String(Context context, int type, boolean is24Hour,
            long nowTime, long timeMillis, int clockStyle) {
        String retVal = "";
        if (timeMillis == 0) {
            return retVal;
        }

        // Two separate Calendar instances in the default time zone, so the field comparisons below
        // follow the device's local calendar.
        Calendar nowCal = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();
        nowCal.setTimeInMillis(nowTime);
        targetCal.setTimeInMillis(timeMillis);

        boolean isCurrentYear = false;
        boolean isCurrentWeek = false;
        boolean isCurrentDay = false;

        // 是否是今年
        if (nowCal.get(Calendar.YEAR) == targetCal.get(Calendar.YEAR)) {
            isCurrentYear = true;
        }
        // 是否是这周
        if (isCurrentYear) {
            int y = nowCal.get(Calendar.WEEK_OF_YEAR);
            int z = targetCal.get(Calendar.WEEK_OF_YEAR);
            // A Sunday is counted with the days before it, so Monday through Sunday share one week
            // number when the locale starts weeks on Sunday.
            if (nowCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                --y;
            }
            if (targetCal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                --z;
            }
            // The day-of-year check is needed because late-December days can report week 1, which
            // alone would match early January of the same year.
            if (y == z && Math.abs(nowCal.get(Calendar.DAY_OF_YEAR) - targetCal.get(Calendar.DAY_OF_YEAR)) < 7) {
                isCurrentWeek = true;
            }
        }
        // 是否是今天
        if (isCurrentYear) {
            int y = nowCal.get(Calendar.DAY_OF_YEAR);
            int z = targetCal.get(Calendar.DAY_OF_YEAR);
            if (y == z) {
                isCurrentDay = true;
            }
        }

        // Today wins over every other case, so a later hour on the same day still shows as a plain
        // clock time rather than a future date.
        if (isCurrentDay) {
            // 如果是今天则显示时间
            if (is24Hour) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                retVal = sdf.format(targetCal.getTime());
            } else {
                retVal = formatClockTime(context, targetCal, clockStyle);
            }
        } else if (timeMillis > nowTime) { // 如果时间是日期是未来的
            SimpleDateFormat sdf;
            if (isCurrentYear) {
                sdf = new SimpleDateFormat(context.getString(R.string.future1));
            } else {
                sdf = new SimpleDateFormat(context.getString(R.string.future2));
            }
            retVal = sdf.format(targetCal.getTime());
        } else {
            // 今年的今天减去指定日期的天数
            int targetDayInYear = targetCal.get(Calendar.DAY_OF_YEAR);
            int currDayInYear = nowCal.get(Calendar.DAY_OF_YEAR);
            int diffNumber = currDayInYear - targetDayInYear;

            SimpleDateFormat sdf;
            // 跨年
            if (!isCurrentYear) {
                int diffYears = nowCal.get(Calendar.YEAR)
                        - targetCal.get(Calendar.YEAR);
                // Two or more calendar years back returns a full date at once, skipping the
                // yesterday and week checks.
                if (diffYears > 1) {// 超过一年
                    sdf = new SimpleDateFormat(
                            context.getString(R.string.notSameYear));
                    return sdf.format(targetCal.getTime());
                } else {// 只跨了一年
                    // 指定时间所在年的天数减去指定时间的天数 加上当前时间的天数
                    diffNumber = targetCal.getActualMaximum(Calendar.DAY_OF_YEAR) - targetCal.get(Calendar.DAY_OF_YEAR) + currDayInYear;
                }
            }
            // Types other than the two constants leave the builder empty here and in the weekday
            // branch, so the result is an empty string.
            if (diffNumber == 1) {
                StringBuilder yesterdayTime = new StringBuilder();
                if (is24Hour) {
                    switch (type) {
                        case TYPE_CUSTOM_TIME_CHAT_LIST:
                            yesterdayTime.append(context.getString(R.string.yesterday));
                            break;
                        case TYPE_CUSTOM_TIME_CHAT_DETAIL:
                            yesterdayTime.append(context.getString(R.string.yesterday));
                            // 格式化时间
                            SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                            String timeFormat = sdf2.format(targetCal.getTime());
                            yesterdayTime.append(timeFormat);
                            break;
                    }
                } else {
                    switch (type) {
                        case TYPE_CUSTOM_TIME_CHAT_LIST:
                            yesterdayTime.append(context.getString(R.string.yesterday));
                            break;
                        case TYPE_CUSTOM_TIME_CHAT_DETAIL:
                            yesterdayTime.append(context.getString(R.string.yesterday));
                            yesterdayTime.append(formatClockTime(context, targetCal, clockStyle));
                            break;
                    }
                }
                retVal = yesterdayTime.toString();
            } else if (isCurrentWeek) {
                StringBuilder weekTimeStr = new StringBuilder();
                if (is24Hour) {
                    switch (type) {
                        case TYPE_CUSTOM_TIME_CHAT_LIST:
                            weekTimeStr.append(getWeekdayName(context, targetCal));
                            break;
                        case TYPE_CUSTOM_TIME_CHAT_DETAIL:
                            weekTimeStr.append(getWeekdayName(context, targetCal));
                            SimpleDateFormat local24Hour =
                                    new SimpleDateFormat(" HH:mm");
                            weekTimeStr.append(local24Hour.format(targetCal.getTime()));
                            break;
                    }
                } else {
                    switch (type) {
                        case TYPE_CUSTOM_TIME_CHAT_LIST:
                            weekTimeStr.append(getWeekdayName(context, targetCal));
                            break;
                        case TYPE_CUSTOM_TIME_CHAT_DETAIL:
                            weekTimeStr.append(getWeekdayName(context, targetCal));
                            weekTimeStr.append(" " + formatClockTime(context, targetCal, clockStyle));
                            break;
                    }
                }
                retVal = weekTimeStr.toString();
            } else {
                // Detail mode adds the clock time after the date; any other type, list included,
                // shows only the date.
                if (type == TYPE_CUSTOM_TIME_CHAT_DETAIL) {
                    StringBuilder builder = new StringBuilder();
                    String date_format = "";
                    if (isCurrentYear) {
                        date_format = context.getString(R.string.fullDay1);
                    } else {
                        date_format = context.getString(R.string.fullDay2);
                    }
                    builder.append(new SimpleDateFormat(date_format).format(targetCal.getTime()));
                    if (is24Hour) {
                        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
                        builder.append(" " + sdf2.format(targetCal.getTime()));
                    } else {
                        builder.append(" " + formatClockTime(context, targetCal, clockStyle));
                    }
                    retVal = builder.toString();
                } else {
                    String date_format;
                    if (isCurrentYear) {
                        date_format = context.getString(R.string.fullDay1);
                    } else {
                        date_format = context.getString(R.string.fullDay2);
                    }
                    SimpleDateFormat sdf2 = new SimpleDateFormat(date_format);
                    retVal = sdf2.format(targetCal.getTime());
                }
            }
        }
        return retVal;
    }

    public static String getFeedDetailTimeStr(Context context, long date, long currentTime) {
        String dateString = null;
        boolean is24HourFormat = false;

        // A null context falls back to the application context; both paths read the device's
        // 12/24-hour setting.
        if (context == null) {
            context = LauncherApplicationAgent.getInstance().getApplicationContext();
            is24HourFormat = DateFormat.is24HourFormat(context);
        } else {
            is24HourFormat = DateFormat.is24HourFormat(context);
        }
        // A timestamp at or after the current time is shown as one minute ago instead of as a
        // future time.
        if (date >= currentTime) {
            dateString = context.getResources().getString(
                    R.string.one_minute_ago);
            return dateString;
        }
        Calendar nowCal = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();
        nowCal.setTimeInMillis(currentTime);
        targetCal.setTimeInMillis(date);
        // The hour is read before dayDifference, because that call zeroes the hour on targetCal.
        int dayStatus = targetCal.get(Calendar.HOUR_OF_DAY);
        int dayDiff = dayDifference(nowCal, targetCal);

        long datel = currentTime - date;
        if (datel < 60 * 60 * 1000) {
            // Minutes are floored and raised to at least 1, so 40 seconds and 90 seconds both show
            // as one minute ago, while 30 minutes uses the n_minute_ago format with 30.
            datel = datel / (60 * 1000);
            datel = datel > 0 ? datel : 1;
            if (datel == 1) {
                dateString = context.getResources().getString(
                        R.string.one_minute_ago);
            } else {
                dateString = String.format(
                        context.getResources().getString(
                                R.string.n_minute_ago), datel);
            }
        } else if (dayDiff == 0) {
            dateString = formatTimeOfDay(context, dayStatus, date, is24HourFormat,null);
        } else if (dayDiff == 1) {
            dateString = context.getResources().getString(R.string.yesterday_big) + " ";
            dateString = dateString + formatTimeOfDay(context, dayStatus, date, is24HourFormat,null);
        } else {
            // Two or more calendar days back uses tl_future1 plus a space as the prefix of the
            // time pattern.
            dateString = formatTimeOfDay(context, dayStatus, date, is24HourFormat,context.getString(R.string.tl_future1)+ " ");
        }
        return dateString;
    }

    /**
     * Unlike getFeedDetailTimeStr, this has no null-context fallback and never shows a clock time,
     * only relative counts.
     */
    public static String getHomeFeedTimeStr(Context context, long date, long currentTime) {
        String dateString = null;
        if (date >= currentTime) {
            dateString = context.getResources().getString(
                    R.string.one_minute_ago);
            return dateString;
        }
        Calendar nowCal = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();
        nowCal.setTimeInMillis(currentTime);
        targetCal.setTimeInMillis(date);
        int dayDiff = dayDifference(nowCal, targetCal);

        long datel = currentTime - date;
        if (datel < 60 * 60 * 1000) {
            datel = datel / (60 * 1000);
            datel = datel > 0 ? datel : 1;
            if (datel == 1) {
                dateString = context.getResources().getString(
                        R.string.one_minute_ago);
            } else {
                dateString = String.format(
                        context.getResources().getString(
                                R.string.n_minute_ago), datel);
            }
        } else if (datel < 24 * 60 * 60 * 1000) {
            // Floored, so 90 minutes gives 1 and uses one_hour_ago.
            datel = datel / (60 * 60 * 1000);
            if (datel == 1) {
                dateString = context.getResources().getString(
                        R.string.one_hour_ago);
            } else {
                dateString = String.format(
                        context.getResources().getString(
                                R.string.n_hour_ago), datel);
            }
        } else if (dayDiff == 1) {
            dateString = context.getResources().getString(R.string.yesterday_big);
        } else {
            dateString = String.format(
                    context.getResources().getString(
                            R.string.n_day_ago), dayDiff);
        }
        return dateString;
    }

    /**
     * 历史消息的时间显示
     *
     * @param date 消息时间
     * @param currentTime 当前时间
     * @return 格式化后的时间
     */
    public static String getHistoryMessageTimeStr(long date, long currentTime) {
        String dateString = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Future timestamps and anything two or more days old share the month-day-time pattern.
        if (date >= currentTime) {
            SimpleDateFormat sdf = new SimpleDateFormat("M月d日  HH:mm");
            dateString = sdf.format(calendar.getTime());
        } else {
            long datel = currentTime - date;
            if (datel < 24 * 60 * 60 * 1000) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                dateString = sdf.format(calendar.getTime());
            } else if (datel < 2 * 24 * 60 * 60 * 1000) {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                dateString = "昨天  " + sdf.format(calendar.getTime());
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("M月d日  HH:mm");
                dateString = sdf.format(calendar.getTime());
            }
        }
        return dateString;
    }
}
