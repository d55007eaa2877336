/*
 * Turns millisecond timestamps into chat, feed and history time labels, reading localized words
 * and date patterns from string resources. customTime2String compares the target's calendar year,
 * week and day with the current time and picks clock time, yesterday, weekday or full date, with
 * the type choosing list or detail output. The feed methods first bucket by elapsed milliseconds,
 * then by calendar days from daysBetween. getHistoryMessageTimeStr uses elapsed milliseconds only.
 * daysBetween zeroes the time fields of the calendars passed to it, so callers read any hour from
 * a calendar before calling it.
 */
package com.alipay.mobile.personalbase.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.personalbase.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeUtil {
    
    /**
     * Chat list output: the yesterday and weekday labels carry no time of day.
     */
    public static final int TYPE_CUSTOM_TIME_CHAT_LIST = 1; // 聊天列表类型
    
    /**
     * Chat detail output: the yesterday, weekday and full-date labels also append the time.
     */
    public static final int TYPE_CUSTOM_TIME_CHAT_DETAIL = 2; // 聊天详情类型

	/**
	 * 计算两个日期相差的天数（会把两个calendar的时分秒清零）
	 * 
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	private static int daysBetween(Calendar startDate, Calendar endDate) {
		// Both calendars are changed in place. Clearing hour, minute and second leaves the date
		// plus leftover milliseconds, and the division to seconds and the rounding below absorb
		// those.
		startDate.set(Calendar.HOUR_OF_DAY, 0);
		startDate.set(Calendar.MINUTE, 0);
		startDate.set(Calendar.SECOND, 0);
		endDate.set(Calendar.HOUR_OF_DAY, 0);
		endDate.set(Calendar.MINUTE, 0);
		endDate.set(Calendar.SECOND, 0);
		int day1 = (int) (startDate.getTime().getTime() / 1000) ;
		int day2 = (int) (endDate.getTime().getTime() / 1000) ;

		// The result is start minus end in days, rounded so a 23- or 25-hour day across a
		// daylight-saving change still counts as one. For example, midnight on the 10th minus
		// midnight on the 8th gives 172800 / 86400 = 2. With now as start, past targets give
		// positive values.
		return Math.round((day1 - day2) / (60f * 60 * 24));
	}
	
	/**
	 * 按时钟状态格式化时间，可带前缀格式
	 * @param context
	 * @param hour 小时（24小时制）
	 * @param timestamp 毫秒时间
	 * @param is24Hour 是否24小时制
	 * @param prefix 前缀格式
	 * @return
	 */
    private static String formatTimeWithPrefix(Context context, int hour, long timestamp, boolean is24Hour, String prefix) {

        // The prefix and the time part form one SimpleDateFormat pattern, so any letters in prefix
        // are read as pattern symbols unless the resource quotes them.
        StringBuilder resultBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            resultBuilder.append(prefix);
        }

        if (is24Hour) {
            resultBuilder.append("HH:mm");
        } else {
            // In 12-hour mode the day-period resource is itself the pattern and must supply the
            // time fields. Hours 0–5, 6–11, 12–18 and 19–23 pick one of four strings.
            if (hour < 6) {
                resultBuilder.append(context.getString(R.string.tl_dayStatus1));
            } else if (hour < 12) {
                resultBuilder.append(context.getString(R.string.tl_dayStatus2));
            } else if (hour < 19) {
                resultBuilder.append(context.getString(R.string.tl_dayStatus3));
            } else {
                resultBuilder.append(context.getString(R.string.tl_dayStatus4));
            }
        }

        // Formats the raw millisecond value rather than a Calendar, so the zeroing daysBetween
        // does on the caller's calendars has no effect here.
        return new SimpleDateFormat(resultBuilder.toString()).format(timestamp);

    }
    
    /**
     * 返回指定calendar是星期几
     * @param context
     * @param calendar
     * @return
     */
    private static String getWeekdayName(Context context, Calendar calendar) {
        
        /**
         * 显示星期
         */
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
        // Maps DAY_OF_WEEK to a localized name; the empty string after the switch is returned only
        // for a value outside the seven constants.
        case Calendar.SUNDAY:
            return context.getString(R.string.sunday);
        case Calendar.MONDAY:
            return context.getString(R.string.monday);
        case Calendar.TUESDAY:
            return context.getString(R.string.tuesday);
        case Calendar.WEDNESDAY:
            return context.getString(R.string.wednesday);
        case Calendar.THURSDAY:
            return context.getString(R.string.thursday);
        case Calendar.FRIDAY:
            return context.getString(R.string.friday);
        case Calendar.SATURDAY:
            return context.getString(R.string.saturday);
        }
        return "";
    }

    /**
     * 格式化成 上午下午 字样
     * @param context
     * @param targetCal
     * @param style 为4时用AM/PM表示，否则用上午、下午等字样
     * @return
     */
    private static String formatDayPeriodTime(Context context, Calendar targetCal, int style) {
        
        String currentDayPeriod = "";
        int hour = targetCal.get(Calendar.HOUR_OF_DAY);
        StringBuilder dateTimeSb = new StringBuilder();
        // Style 4 gives output such as 14:05 → "2:05 PM". Hours 0–11 give AM through both branches
        // below.
        if (style == 4) {// 12小时制
            dateTimeSb.append(new SimpleDateFormat("h:mm").format(targetCal.getTime()));
            if (hour < 6) {
                currentDayPeriod = "AM";
            } else if (hour < 12) {
                currentDayPeriod = "AM";
            } else {
                currentDayPeriod = "PM";
            }

            dateTimeSb.append(" ").append(currentDayPeriod);

        } else { // 12+12小时制
            // Other styles put one of four localized period words before a 12-hour clock, split at
            // hours 6, 12 and 19. For example, 20:30 gives the dayStatus4 text + " 8:30".
            if (hour < 6) {
                currentDayPeriod = context.getString(R.string.dayStatus1);
            } else if (hour < 12) {
                currentDayPeriod = context.getString(R.string.dayStatus2);
            } else if (hour < 19) {
                currentDayPeriod = context.getString(R.string.dayStatus3);
            } else {
                currentDayPeriod = context.getString(R.string.dayStatus4);
            }

            dateTimeSb.append(currentDayPeriod).append(new SimpleDateFormat(" h:mm").format(targetCal.getTime()));
        }

        return dateTimeSb.toString();
    }
    
    /**
     * 注意currentTime和targetTime的顺序
     * 格式化消息时间显示成规定的样式
     * @param context 上下文环境，用于读取文案
     * @param type 聊天列表或聊天详情类型
     * @param is24Hour true 24小时制，false 12小时制
     * @param currentTime 当前毫秒数
     * @param targetTime 目标毫秒数
     * @param style 代表12小时制用am或pm表示还是用两种字眼，如早上，下午等
     * @return
     */
    public static String customTime2String(Context context, int type, boolean is24Hour, long currentTime, long targetTime, int style) {
        // A zero timestamp means no time and yields an empty label.
        if (targetTime == 0) {
            return "";
        }
     
        // Both calendars use the default time zone and locale, so day and week boundaries are
        // local.
        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        now.setTimeInMillis(currentTime);
        target.setTimeInMillis(targetTime);
        boolean isSameYear = false;
        boolean isSameWeek = false;
        boolean isSameDay = false;
        String result = null;

        isSameYear = (now.get(Calendar.YEAR)) == (target.get(Calendar.YEAR));
        
        if (isSameYear) {
            // When Sunday counts as the first day, moving each Sunday into the previous week
            // number compares Monday-to-Sunday weeks. For example, the Sunday just before a
            // Wednesday now is then treated as last week.
            int nowWeekOfYear = now.get(Calendar.WEEK_OF_YEAR);
            int targetWeekOfYear = target.get(Calendar.WEEK_OF_YEAR);
            // 因为Calendar.WEEK_OF_YEAR 规定 周日是 每周的第一天，因此-1
            if (now.get(Calendar.DAY_OF_WEEK) == 1) {
                nowWeekOfYear = nowWeekOfYear - 1;
            }
            if (target.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                targetWeekOfYear = targetWeekOfYear - 1;
            }

            // Late-December days can share week 1 with early January of the same year; the
            // day-of-year gap under 7 keeps them apart.
            isSameWeek = (nowWeekOfYear == targetWeekOfYear) && Math.abs(now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR)) < 7;

        }            
        // Same day needs the same year and day of year. isSameWeek stays false whenever the years
        // differ.
        isSameDay = isSameYear && ((now.get(Calendar.DAY_OF_YEAR)) == (target.get(Calendar.DAY_OF_YEAR)));

        // Today's targets show only the clock time, even a time later today, because the future
        // check comes after this one.
        if (isSameDay) {
            
            if (is24Hour) {
                result = new SimpleDateFormat("HH:mm").format(target.getTime());
            } else {
                result = formatDayPeriodTime(context, target, style);
            }

            return result;
        }

        // Other future times use the future1 pattern within this year and future2 otherwise.
        if (targetTime > currentTime) {
            if (isSameYear) {
                result = new SimpleDateFormat(context.getString(R.string.future1)).format(target.getTime()); // 未来，同一年
            } else {
                result = new SimpleDateFormat(context.getString(R.string.future2)).format(target.getTime()); // 未来，不同年份
            }
            return result;
        }

        int nowDayOfYear = now.get(Calendar.DAY_OF_YEAR);
        int targetDayOfYear = target.get(Calendar.DAY_OF_YEAR);

        // For a past target in the same year, the gap is the plain day-of-year difference.
        int daysBetween = nowDayOfYear - targetDayOfYear; // 相同年
        if (!isSameYear) {
            // Targets two or more calendar years back go straight to the notSameYear pattern.
            if (now.get(Calendar.YEAR) - target.get(Calendar.YEAR) > 1) {
                return new SimpleDateFormat(context.getString(R.string.notSameYear)).format(target.getTime()); // 跨越多年前
            } else { // 跨年计算
                int dayMax = target.getActualMaximum(Calendar.DAY_OF_YEAR);
                // For the previous year, the gap is the target's remaining days plus today's day
                // of year. For example, 31 Dec of a 365-day year seen on 1 Jan gives 365 − 365 + 1
                // = 1, which is yesterday.
                daysBetween = dayMax - target.get(Calendar.DAY_OF_YEAR) + nowDayOfYear;
            }
        }
        StringBuilder datetimeSb = new StringBuilder();
        
        // A gap of exactly one calendar day shows yesterday. For a type other than the two
        // constants the builder stays empty and an empty string is returned; the same holds in the
        // same-week branch.
        if (daysBetween == 1) { // 昨天
            if (is24Hour) {
                switch (type) {
                case TYPE_CUSTOM_TIME_CHAT_LIST:
                    datetimeSb.append(context.getString(R.string.yesterday));
                    break;
                case TYPE_CUSTOM_TIME_CHAT_DETAIL:
                    datetimeSb.append(context.getString(R.string.yesterday));
                    // In 24-hour detail mode the time follows the yesterday text with no space,
                    // while the weekday branch adds one.
                    datetimeSb.append(new SimpleDateFormat("HH:mm").format(target.getTime()));
                    break;
                default:
                    break;
                }

            } else {
                switch (type) {
                case TYPE_CUSTOM_TIME_CHAT_LIST:
                    datetimeSb.append(context.getString(R.string.yesterday));
                    break;
                case TYPE_CUSTOM_TIME_CHAT_DETAIL:
                    datetimeSb.append(context.getString(R.string.yesterday));
                    datetimeSb.append(formatDayPeriodTime(context, target, style));
                    break;
                default:
                    break;
                }
            }
            return datetimeSb.toString();
        }

        // Reached only when the gap is not 1. Same-week targets show the weekday name, with the
        // time appended for the detail type.
        if (isSameWeek) {
            
            if (is24Hour) {
                switch (type) {
                case TYPE_CUSTOM_TIME_CHAT_LIST:
                    datetimeSb.append(getWeekdayName(context, target));
                    break;
                case TYPE_CUSTOM_TIME_CHAT_DETAIL:
                    datetimeSb.append(getWeekdayName(context, target));
                    datetimeSb.append(new SimpleDateFormat(" HH:mm").format(target.getTime()));
                    break;
                default:
                    break;
                }

            } else {
                switch (type) {
                case TYPE_CUSTOM_TIME_CHAT_LIST:
                    datetimeSb.append(getWeekdayName(context, target));
                    break;
                case TYPE_CUSTOM_TIME_CHAT_DETAIL:
                    datetimeSb.append(getWeekdayName(context, target)).append(
                            " " + formatDayPeriodTime(context, target, style));
                    break;
                default:
                    break;
                }
            }

            return datetimeSb.toString(); // 最远一个星期前
        }
        
        // Older detail targets show fullDay1 within this year or fullDay2 across years, then a
        // space and the time.
        if (type == TYPE_CUSTOM_TIME_CHAT_DETAIL) {
            String datePart = null;
            if (isSameYear) {
                datePart = context.getString(R.string.fullDay1); // 全格式
            } else {
                datePart = context.getString(R.string.fullDay2); // 不同年份，带年份
            }

            datetimeSb.append(new SimpleDateFormat(datePart).format(target.getTime()));
            if (is24Hour) {
                datetimeSb.append(" " + new SimpleDateFormat("HH:mm").format(target.getTime()));
            } else {
                datetimeSb.append(" " + formatDayPeriodTime(context, target, style));
            }
            
            return datetimeSb.toString();

        }

        // Chat list and any other type show only the date pattern.
        if (isSameYear) {
            result = new SimpleDateFormat(context.getString(R.string.fullDay1)).format(target.getTime()); // 全格式
        } else {
            result = new SimpleDateFormat(context.getString(R.string.fullDay2)).format(target.getTime()); // 不同年份，带年份
        }
        
        return result;
        
    }
    
    /**
     * 动态详情页的时间展示
     */
    public static String getFeedDetailTimeStr(Context context, long targetTime, long currentTime) {

        boolean is24HourMode = false;

        // A null context is replaced by the application context before the 24-hour setting and
        // strings are read.
        if (null == context) {
            context = LauncherApplicationAgent.getInstance().getApplicationContext();
            is24HourMode = DateFormat.is24HourFormat(context);
        } else {
            is24HourMode = DateFormat.is24HourFormat(context);
        }

        // 未来时间暂时返回1分钟前
        if (targetTime >= currentTime) {
            // A target at or after currentTime is shown as one minute ago.
            return context.getResources().getString(R.string.one_minute_ago);
        }

        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        now.setTimeInMillis(currentTime);
        target.setTimeInMillis(targetTime);

        /**
         * 1、60s产生的文案 例：1分钟前、2分钟前... 2、60min产生的文案 例：23:59、23点59分、下班时分钟、10:10
         * 3、24h产生的文案 例：昨天、两天前... 4、七天前产生文案 xx月xx日 xx:xx(格式去系统)
         */

        int hour = target.get(Calendar.HOUR_OF_DAY);
        // hour is read from target above before this call because daysBetween zeroes the
        // calendar's hour; a target at 21:15 keeps hour 21.
        int diffDay = daysBetween(now, target);
        // A calendar-day gap of 0 means today, 1 means yesterday, and more means an earlier day.
        boolean isPassOneDay = diffDay > 0;
        long timestamp = currentTime - targetTime; // ms为单位
        // 一个小时前
        if (timestamp < 60 * 60 * 1000) {
            // Whole minutes are rounded down and raised to at least 1. For example, 30 s → 0 → 1
            // gives one_minute_ago, and 150000 ms → 2 gives n_minute_ago with 2.
            int minuteNum = (int) (timestamp / (60 * 1000));
            minuteNum = minuteNum > 0 ? minuteNum : 1;
            return 1 == minuteNum ? context.getResources().getString(R.string.one_minute_ago) : String.format(
                    context.getResources().getString(R.string.n_minute_ago), minuteNum);
        }

        // Past the first hour, labels follow calendar days. Today shows the time only. Earlier
        // days pass tl_future1 plus a space as the pattern prefix, so its pattern letters format
        // the date before the time.
        if (!isPassOneDay) {
            // 今天
            return formatTimeWithPrefix(context, hour, targetTime, is24HourMode, null);

        } else if (diffDay == 1) {
            // 昨天
            String dayHint = context.getResources().getString(R.string.yesterday_big) + " ";
            // Yesterday puts the yesterday_big word and a space before the time.
            return dayHint + formatTimeWithPrefix(context, hour, targetTime, is24HourMode, null);

        } else {
            // 一天前
            return formatTimeWithPrefix(context, hour, targetTime, is24HourMode, context.getString(R.string.tl_future1)
                    + " ");
        }

    }

    /**
     * 历史消息的时间展示：一天内只显示时间，两天内显示“昨天”，其余显示月日和时间
     * 
     * @param targetTime
     * @return
     */
    public static String getHistoryMessageTimeStr(long targetTime, long now) {
        String datePart;
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(targetTime);

        /*
         * 未来时间-用更精确时间，返回3月20日 10:30样式
         */
        if (targetTime >= now) {
            // Future or equal times show month, day and 24-hour time, with two spaces between
            // them.
            return new SimpleDateFormat("M月d日  HH:mm").format(target.getTime());
        }

        long timestamp = now - targetTime;

        // 一天前
        if (timestamp < 24 * 60 * 60 * 1000) {
            // Buckets use elapsed milliseconds, not calendar days, so anything under 24 hours
            // shows only HH:mm even on the previous date. For example, 23:00 seen at 08:00 the
            // next day is 9 hours back and shows 23:00.
            return new SimpleDateFormat("HH:mm").format(target.getTime());
        }

        // 两天前
        if (timestamp < 2 * 24 * 60 * 60 * 1000) {
            // 24 to under 48 hours back shows the literal 昨天 text rather than a resource; 30 hours
            // back gives 昨天 followed by two spaces and HH:mm.
            datePart = "昨天";
            return datePart + "  " + new SimpleDateFormat("HH:mm").format(target.getTime());
        }

        // 48 hours or more falls back to the month-day pattern, which has no year.
        return new SimpleDateFormat("M月d日  HH:mm").format(target.getTime());
    }

    /**
     * 个性化的时间展示法，具体看时间的来源
     */
    public static String getHomeFeedTimeStr(Context context, long targetTime, long currentTime) {

        // 未来时间暂时返回1分钟前
        if (targetTime >= currentTime) {
            // Future or equal times map to one minute ago, as in getFeedDetailTimeStr.
            return context.getResources().getString(R.string.one_minute_ago);
        }

        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        now.setTimeInMillis(currentTime);
        target.setTimeInMillis(targetTime);

        /**
         * 1、60s产生的文案 例：1分钟前、2分钟前... 2、60min产生的文案 例：1-60分钟 1小时 3、24h产生的文案 例：二十四小时内
         * 当天前 昨天前 4、两天-七天前
         */

        int diffDay = daysBetween(now, target);
        long timestamp = currentTime - targetTime;

        // Under an hour, whole minutes with a floor of one, the same rule as the feed detail
        // label.
        if (timestamp < 60 * 60 * 1000) {
            // 一小时前
            int minuteNum = (int) (timestamp / (60 * 1000));
            minuteNum = minuteNum > 0 ? minuteNum : 1;
            return 1 == minuteNum ? context.getResources().getString(R.string.one_minute_ago) : String.format(
                    context.getResources().getString(R.string.n_minute_ago), minuteNum);
        }

        if (timestamp < 24 * 60 * 60 * 1000) {
            // 一天前
            int hourNum = (int) (timestamp / (60 * 60 * 1000));
            // Under a day, whole hours rounded down. For example, 90 minutes → 1 gives
            // one_hour_ago, and 5 h 30 min → 5 gives n_hour_ago with 5.
            return 1 == hourNum ? context.getResources().getString(R.string.one_hour_ago) : String.format(context
                    .getResources().getString(R.string.n_hour_ago), hourNum);
        }

        // From 24 hours on, the calendar-day gap decides: 1 shows yesterday_big, anything else
        // n_day_ago with the gap. For example, 08:00 Monday seen at 09:00 Tuesday is gap 1, but
        // 23:00 Monday seen at 00:30 Wednesday is 25.5 hours with gap 2.
        if (diffDay == 1) {
            // 昨天
            return context.getResources().getString(R.string.yesterday_big);
        }

        return String.format(context.getResources().getString(R.string.n_day_ago), diffDay);

    }
}
