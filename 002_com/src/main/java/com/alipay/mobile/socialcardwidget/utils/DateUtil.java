/*
 * Turns timestamps into short display strings for cards and messages. getCardTimeString compares
 * the older timestamp with the current one. By elapsed time and calendar position it returns one
 * of: just now, minutes ago, time of day, yesterday plus time, a day-format date plus time, or a
 * year-format date. The two shorter overloads only fill in the current clock and the device
 * 24-hour setting, and formatTimeOfDay supplies the time-of-day part for several branches.
 * getMessageTimeString gives a coarser age in minutes, hours or days. SimpleDateFormat instances
 * are cached per thread and built lazily on first use.
 */
package com.alipay.mobile.socialcardwidget.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.alipay.mobile.socialcardwidget.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 时间工具类
 */
public class DateUtil {
	
	/**
	 * Each holder keeps one SimpleDateFormat per thread, since SimpleDateFormat is not
	 * thread-safe. The year, year-time and day patterns are read from the string resources of the
	 * Context passed on a thread's first use, and are reused for that thread afterwards.
	 */
	private static ThreadLocal<SimpleDateFormat> yearTimeFormat = new ThreadLocal<SimpleDateFormat>();
	private static ThreadLocal<SimpleDateFormat> yearFormat = new ThreadLocal<SimpleDateFormat>();
    private static ThreadLocal<SimpleDateFormat> hourMinuteFormat24 = new ThreadLocal<SimpleDateFormat>();
    private static ThreadLocal<SimpleDateFormat> hourMinuteFormat12 = new ThreadLocal<SimpleDateFormat>();
    private static ThreadLocal<SimpleDateFormat> dayFormat = new ThreadLocal<SimpleDateFormat>();
    
    /**
     * 格式化当天的时间
     */
    private static String formatTimeOfDay(Context context, boolean is24Hour, Calendar nowTime) {
    	// 24-hour mode returns only HH:mm. 12-hour mode formats h:mm and wraps it in one of four
    	// resource templates chosen by HOUR_OF_DAY: before 6, before 12, before 19, or later.
    	// Example: 18:05 gives hour 18, so day_status3 wraps "6:05".
    	if (is24Hour) {
    		SimpleDateFormat hourMinute24Format = hourMinuteFormat24.get();
    		if (hourMinute24Format == null) {
    			hourMinute24Format = new SimpleDateFormat("HH:mm");
    			hourMinuteFormat24.set(hourMinute24Format);
    		}
    		return hourMinute24Format.format(nowTime.getTime());
    	} else {
    		int hour = nowTime.get(Calendar.HOUR_OF_DAY);
    		
    		SimpleDateFormat hourMinute12Format = hourMinuteFormat12.get();
    		if (hourMinute12Format == null) {
    			hourMinute12Format = new SimpleDateFormat("h:mm");
    			hourMinuteFormat12.set(hourMinute12Format);
    		}
    		String waterMark = hourMinute12Format.format(nowTime.getTime());
    		if (hour < 6) {
    			return String.format(context.getString(R.string.day_status1), waterMark);
    		} else if (hour < 12) {
    			return String.format(context.getString(R.string.day_status2), waterMark);
    		} else if (hour < 19) {
    			return String.format(context.getString(R.string.day_status3), waterMark);
    		} else {
    			return String.format(context.getString(R.string.day_status4), waterMark);
    		}
    	}
    }
    
    /**
     * 显示时间，精确到分钟
     */
    public static String getCardTimeString(Context context, long timeStamp) {
    	return getCardTimeString(context, System.currentTimeMillis(), timeStamp, DateFormat.is24HourFormat(context));
    }
    
    /**
     * 显示时间，精确到分钟
     */
    public static String getCardTimeString(Context context, long currentTimestamp, long timeStamp) {
    	return getCardTimeString(context, currentTimestamp, timeStamp, DateFormat.is24HourFormat(context));
    }
    
    /**
     * 显示时间，精确到分钟
     */
    public static String getCardTimeString(Context context, long currentTimestamp, long timeStamp, boolean is24Hour) {
        // A zero timestamp means the item has no time, so an empty string is returned before any
        // calendar work.
        if (timeStamp == 0) {
            return ""; // 该消息没有时间
        }
        // Both instants use the zone of Calendar.getInstance. Same-day requires both the same YEAR
        // and the same DAY_OF_YEAR.
        Calendar nowDate = Calendar.getInstance();
        Calendar oldDate = Calendar.getInstance();
		nowDate.setTimeInMillis(currentTimestamp);
		oldDate.setTimeInMillis(timeStamp);
        
        boolean isSameYear = false;
        if (nowDate.get(Calendar.YEAR) == oldDate.get(Calendar.YEAR)) {
        	isSameYear = true;
        }
        boolean isSameDay = false;
        if (isSameYear && nowDate.get(Calendar.DAY_OF_YEAR) == oldDate.get(Calendar.DAY_OF_YEAR)) {
        	isSameDay = true;
        }
        
        // 时间戳有可能比当前时间还要晚
        if (timeStamp > currentTimestamp) {
        	return context.getString(R.string.time_just_now); // 刚刚
        } else {
        	// Under one hour the result is whole minutes, truncated. Example: 150000 ms gives 2
        	// minutes ago, while anything under 60000 ms gives 0 and falls back to just now. This
        	// branch is checked before the day tests, so it wins even across midnight.
        	if ((currentTimestamp - timeStamp) < 60 * 60 * 1000) {
    			int relativeTime = (int) ((currentTimestamp - timeStamp) / (60 * 1000));
    	        if (relativeTime <= 0) {
    	            return context.getString(R.string.time_just_now); // 刚刚
    	        }
    	        return String.format(context.getString(R.string.some_time_before), relativeTime);// 分钟前
            } else if (isSameDay) {
            	// Same calendar day but at least an hour old: only the time of day is shown.
            	return formatTimeOfDay(context, is24Hour, oldDate);
            } else {
            	if (!isSameYear) {
    				// In 24-hour mode a single resource pattern covers both date and time. In
    				// 12-hour mode the year-format date is joined with a space to the banded time
    				// of day.
    				if (is24Hour) {
    					SimpleDateFormat yearTimeformat = yearTimeFormat.get();
    					if (yearTimeformat == null) {
    						yearTimeformat = new SimpleDateFormat(context.getString(R.string.year_time_format));
    						yearTimeFormat.set(yearTimeformat);
    					}
    					return yearTimeformat.format(oldDate.getTime());
    				} else {
    					StringBuilder sb = new StringBuilder();
    					SimpleDateFormat yformat = yearFormat.get();
    					if (yformat == null) {
    						yformat = new SimpleDateFormat(context.getString(R.string.year_format));
    						yearFormat.set(yformat);
    					}
    					return sb.append(yformat.format(oldDate.getTime()))
    							.append(" ")
    							.append(formatTimeOfDay(context, is24Hour, oldDate))
    							.toString();
    				}
    			} else {
    				// Within the same year, a DAY_OF_YEAR difference of exactly 1 gives yesterday
    				// plus time; larger gaps use the day-format date plus time.
    				if ((nowDate.get(Calendar.DAY_OF_YEAR) - oldDate
    						.get(Calendar.DAY_OF_YEAR)) == 1) {
    					return context.getString(R.string.yesterday) + " " + formatTimeOfDay(context, is24Hour, oldDate);
    				} else {
    					StringBuilder sb = new StringBuilder();
    					SimpleDateFormat mformat = dayFormat.get();
    					if (mformat == null) {
    						mformat = new SimpleDateFormat(context.getString(R.string.day_format));
    						dayFormat.set(mformat);
    					}
    					return sb.append(mformat.format(oldDate.getTime()))
    							.append(" ")
    							.append(formatTimeOfDay(context, is24Hour, oldDate))
    							.toString();
    				}
            	}
            }
        }
    }
    
	/**
	 * 显示相对时间
	 */
	public static String getMessageTimeString(Context con, long currentTime, long oldTime) {
		// Unlike getCardTimeString, this counts only elapsed milliseconds and ignores calendar
		// days. A negative difference, where oldTime is later than currentTime, lands in the
		// just-now branch.
		long betwTime = currentTime - oldTime;
		if (betwTime < 60 * 1000) {
            return con.getString(R.string.time_just_now); // 刚刚
        } else if (betwTime < 60 * 60 * 1000) {
            // Minutes and hours are truncated long values passed as format arguments to the
            // resource strings. Example: 7,200,000 ms gives 2 hours before.
            return con.getString(R.string.some_time_before, (betwTime / (60 * 1000)));// 分钟前
        } else if (betwTime < 24 * 60 * 60 * 1000) {
            return con.getString(R.string.some_time_hours_before, (betwTime / (60 * 60 * 1000)));//小时前
        } else {
        	// Days are truncated and capped at 30, so 45 elapsed days still reads as 30 days
        	// before.
        	long day = betwTime / (24 * 60 * 60 * 1000);
        	if (day > 30) {
        		day = 30;
        	}
            return con.getString(R.string.some_time_days_before, day);//天前
        }
	}
}
