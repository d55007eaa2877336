/*
 * Turns epoch-millisecond timestamps into short display strings, choosing a format by comparing
 * the timestamp with the current clock in the default time zone. Most methods build a Date for the
 * timestamp and one for now, then test same day, yesterday, day before, same year or elapsed
 * seconds in order, returning the first matching label or pattern. Day offsets go through the
 * private isDaysBefore helper, and several relative formatters fall back to
 * convertTimestampToDateString or convertTimestampToDateStringStock for older times. The two
 * message-time methods share four per-thread formatters held in ThreadLocal fields; no other state
 * survives between calls.
 */
package com.belrovia.wealth.uiwidget.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * Public pattern with month, day and seconds, usable as the pattern argument of dateFormat.
     */
    public static final String FORMAT_MONTH_DAY = "MM-dd HH:mm:ss";

    /**
     * Each ThreadLocal lazily builds one SimpleDateFormat per calling thread through initialValue,
     * because a SimpleDateFormat keeps mutable state while formatting; the raw ThreadLocal type is
     * why every get() result is cast.
     */
    private static final ThreadLocal sFormat1 = new ThreadLocal() {
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
    };
    private static final ThreadLocal sFormat2 = new ThreadLocal() {
        protected final SimpleDateFormat initialValue() {
            // Chinese characters are not pattern letters (only A-Z and a-z are), so they are
            // copied as literal text; 9:05 in the morning gives the label followed by 09:05.
            return new SimpleDateFormat("今天 HH:mm");
        }
    };
    private static final ThreadLocal sFormat3 = new ThreadLocal() {
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("昨天 HH:mm");
        }
    };
    private static final ThreadLocal sFormat4 = new ThreadLocal() {
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM-dd HH:mm");
        }
    };

    //今年显示日期 否则显示年份
    public static String convertDateToStringForYanbao(long timestamp){
        Date dd = new Date(timestamp);
        Date today = new Date();
        // Date.getYear returns the year minus 1900, which is fine for comparing. Only an earlier
        // year adds the year, so a timestamp in a later year than now also gets MM-dd.
        if (dd.getYear() < today.getYear()) {
            // The long is passed straight in; DateFormat.format(Object) accepts a Number and
            // treats it as epoch milliseconds.
            return new SimpleDateFormat("yyyy-MM-dd").format(timestamp);
        } else {
            return new SimpleDateFormat("MM-dd").format(timestamp);
        }
    }

    //今年显示日期 否则显示年份
    public static String convertTimestampToDateString(long timestamp) {
        Date dd = new Date(timestamp);
        Date today = new Date();
        SimpleDateFormat formatDefault = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat formatMultyYears = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Equality test, so any other year, earlier or later, shows the four-digit year.
        if (dd.getYear() == today.getYear()) {
            return formatDefault.format(new Date(timestamp));
        } else {
            return formatMultyYears.format(new Date(timestamp));
        }
    }

    //搜索界面的时间
    //今天、昨天、前天显示时分 否则今年显示日期 否则显示年份
    public static String convertTimestampToDateStringForSearch(long timestamp) {
        Date dd = new Date(timestamp);
        Date today = new Date();
        SimpleDateFormat formatDefault = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat formatMultyYears = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatHoursMins = new SimpleDateFormat("HH:mm");
        // Today is matched by local day, month and year, not by a 24-hour window, so 23:59
        // yesterday is not today even one minute later.
        if(today.getDate() == dd.getDate() && today.getMonth() == dd.getMonth() && today.getYear() == dd.getYear()){ //今天从0:00开始计算
            // No space follows the today label here, unlike the two branches below, giving for
            // example 今天09:05 but 昨天 09:05.
            return "今天"+formatHoursMins.format(dd); // 今天
        }else if(isDaysBefore(dd, today, 1)){//昨天从0:00开始计算
            return "昨天 "+formatHoursMins.format(dd); // 昨天
        }else if(isDaysBefore(dd, today, 2)){//前天从0:00开始计算
            return "前天 "+formatHoursMins.format(dd); // 前天
        }else if(dd.getYear()==today.getYear()){ //今年
            return formatDefault.format(dd);
        }else{
            return formatMultyYears.format(dd);//今年之前的
        }
    }

    //更多行情的时间
    //今天显示时分 昨天、前天显示时分 否则今年显示日期 否则显示年份
    public static String convertTimestampToDateStringForStockMore(long timestamp) {
        Date dd = new Date(timestamp);
        Date today = new Date();
        SimpleDateFormat formatDefault = new SimpleDateFormat("MM-dd HH:mm");
        SimpleDateFormat formatMultyYears = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatHoursMins = new SimpleDateFormat("HH:mm");
        if(today.getDate() == dd.getDate() && today.getMonth() == dd.getMonth() && today.getYear() == dd.getYear()){ //今天从0:00开始计算
            // Unlike the search variant, today's time carries no label.
            return formatHoursMins.format(dd); // 今天
        }else if(isDaysBefore(dd, today, 1)){//昨天从0:00开始计算
            return "昨天 "+ formatHoursMins.format(dd); // 昨天
        }else if(isDaysBefore(dd, today, 2)){//前天从0:00开始计算
            return "前天 "+ formatHoursMins.format(dd); // 前天
        }else if(dd.getYear()==today.getYear()){ //今年
            return formatDefault.format(dd);
        }else{
            return formatMultyYears.format(dd);//今年之前的
        }
    }

    //今年： 月-日 否则  年-月-日
    public static String convertTimestampToDateStringStock(long timestamp) {
        Date dd = new Date(timestamp);
        Date today = new Date();
        SimpleDateFormat formatDefault = new SimpleDateFormat("MM-dd");
        SimpleDateFormat formatMultyYears = new SimpleDateFormat("yyyy-MM-dd");
        if(dd.getYear() == today.getYear()){
            return formatDefault.format(new Date(timestamp));
        }else{
            return formatMultyYears.format(new Date(timestamp));
        }
    }

    public static String dateFormat(long timestamp, String pattern){
        Date dd = new Date(timestamp);
        DateFormat formatLongString = new SimpleDateFormat(pattern);
        // The result always ends with one trailing space; an invalid pattern makes the
        // SimpleDateFormat constructor throw IllegalArgumentException.
        return formatLongString.format(dd) + " ";
    }

    public static String getChatMessageTimeFormat(long time) {
        Calendar mCalendarToday = Calendar.getInstance();
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTime(new Date(time));

        int todayYears = mCalendarToday.get(Calendar.YEAR);
        int timeYears = timeCal.get(Calendar.YEAR);

        // This year check must come first because DAY_OF_YEAR values from different years cannot
        // be subtracted meaningfully; a message from December 31 viewed on January 1 takes this
        // branch and shows the full year.
        if (todayYears!= timeYears){
            return ((SimpleDateFormat) sFormat1.get()).format(timeCal.getTime());
        }

        int todayDay = mCalendarToday.get(Calendar.DAY_OF_YEAR);
        int timeDay = timeCal.get(Calendar.DAY_OF_YEAR);

        // Example: today is day 45 and the message is day 44, so diff is 1 and the yesterday
        // formatter applies; day 40 gives 5 and the MM-dd HH:mm formatter.
        int diff = todayDay - timeDay;

        // A negative diff means a time later this year, shown with the full year pattern.
        if(diff < 0){
            return ((SimpleDateFormat) sFormat1.get()).format(timeCal.getTime());
        }else if(diff == 0){
            return ((SimpleDateFormat) sFormat2.get()).format(timeCal.getTime());

        }else if(diff == 1){
            return ((SimpleDateFormat) sFormat3.get()).format(timeCal.getTime());

        }else{
            return ((SimpleDateFormat) sFormat4.get()).format(timeCal.getTime());
        }
    }

    /***
     * @param time long 发送时间
     * @return "yyyy-MM-dd HH:mm" 当前年份时，不能显示年份
     */
    public static String getMessageCenterTimeFormat(long time) {
        Calendar mCalendarToday = Calendar.getInstance();
        Calendar timeCal = Calendar.getInstance();
        timeCal.setTime(new Date(time));

        int todayYears = mCalendarToday.get(Calendar.YEAR);
        int timeYears = timeCal.get(Calendar.YEAR);

        // 不同年份
        if (todayYears!= timeYears){
            return ((SimpleDateFormat) sFormat1.get()).format(timeCal.getTime());
        }

        // Same day arithmetic as getChatMessageTimeFormat, so both methods return identical
        // strings for the same input.
        int todayDay = mCalendarToday.get(Calendar.DAY_OF_YEAR);
        int timeDay = timeCal.get(Calendar.DAY_OF_YEAR);

        int diff = todayDay - timeDay;

        // 未来
        if(diff < 0){
            return ((SimpleDateFormat) sFormat1.get()).format(timeCal.getTime());
        }else if(diff == 0){
            return ((SimpleDateFormat) sFormat2.get()).format(timeCal.getTime());
        }else if(diff == 1){
            return ((SimpleDateFormat) sFormat3.get()).format(timeCal.getTime());
        }else{
            return ((SimpleDateFormat) sFormat4.get()).format(timeCal.getTime());
        }
    }

    /**
     * 详情页的时间
     * 不晚于当前：刚刚
     * 60秒以内：1分钟前
     * 1分钟-60分钟之内：分钟前
     * 今天：小时前
     * 其余：见 convertTimestampToDateString
     * @param timestamp
     * @return
     */
    public static String getNewsDetailTimeFormat(long timestamp) {
        Date dd = new Date(timestamp);
        Date today = new Date();

        //  当前日期 - 传进来的日期  ，如果长度小于等于0的情况 认为是刚刚
        long d = System.currentTimeMillis() - timestamp;
        // ms holds whole seconds, truncated toward zero, so anything from 999 ms in the past to
        // 999 ms in the future yields 0 and the just-now label.
        long ms = d / 1000L;
        String st;
        if(ms <= 0){
            st = "刚刚";
        }else if(ms < 60){
            st = "1分钟前";
        }else if(ms >= 60 && ms < 3600) {
            // Whole minutes by truncation: 150 seconds gives 2.
            st = ms / 60 + "分钟前";
        }else if (dd.getDate() == today.getDate() && dd.getMonth() == today.getMonth() && dd.getYear() == today.getYear()){
            st = ms / 60 / 60 + "小时前";
        }else {
            st = convertTimestampToDateString(timestamp);

        }

        return st;
    }

    /***
     * 规则 : 今天, 显示 "今天 HH:mm"; 否则见 convertTimestampToDateString
     * @param timestamp
     * @return 今天 09:20 , MM-dd 09:20, yyyy-MM-dd 09:20
     */
    public static String getNewsTimeFormat(long timestamp){

        SimpleDateFormat formatHourMinute = new SimpleDateFormat("HH:mm");
        Date dd = new Date(timestamp);
        Date today = new Date();

        String m = formatHourMinute.format(dd);

        // 今天
        if(dd.getDate() == today.getDate() && dd.getMonth() == today.getMonth() && dd.getYear() == today.getYear()){
            return "今天 " + m;
        }else {
            return convertTimestampToDateString(timestamp);
        }

    }



    /***
     * 规则 : 不晚于当前显示 "刚刚"; 60秒以内 "1分钟前"; 1小时以内 "分钟前";
     * 今天显示 "今天 HH:mm"; 否则见 convertTimestampToDateStringStock
     * @param timestamp
     * @return 刚刚, 5分钟前, 今天 09:20, MM-dd, yyyy-MM-dd
     */
    public static String getNewsTimeStockFormat(long timestamp){

        Date dd = new Date(timestamp);
        Date today = new Date();

        SimpleDateFormat formatHourMinute = new SimpleDateFormat("HH:mm");
        String m = formatHourMinute.format(dd);

        //  当前日期 - 传进来的日期  ，如果长度小于等于0的情况 认为是刚刚
        long d = System.currentTimeMillis() - timestamp;
        long ms = d / 1000L;
        String st;
        if(ms <= 0){
            st = "刚刚";
        }else if(ms < 60){
            st = "1分钟前";
        }else if(ms >= 60 && ms < 3600) {
            st = ms / 60 + "分钟前";
        }else {
            // After the first hour this variant shows today's clock time rather than hours ago,
            // and only a date for other days.
            if (dd.getDate() == today.getDate() && dd.getMonth() == today.getMonth() && dd.getYear() == today.getYear()) {
                st = "今天 " + m;
            } else {
                st = convertTimestampToDateStringStock(timestamp);
            }
        }
        return st;
    }

    /**
     * 设置卡片底部时间
     * 不晚于当前：年-月-日
     * 60秒以内：秒前
     * 1小时以内：分钟前
     * 24小时以内：小时前
     * 今年：月-日 时:分
     * 今年之前：年-月-日
     * @return
     */
    public static String getSnsFeedTime(long timeStamp){
        long feedTime = timeStamp;

        // 今年第一天 0:00
        Calendar zeroPoint = Calendar.getInstance();
        // Clearing the time fields and then setting month and day of month to their minimums moves
        // the calendar to January 1, 00:00:00.000 of the current year in local time, despite the
        // name of the variable below.
        zeroPoint.set(Calendar.HOUR_OF_DAY, zeroPoint.getActualMinimum(
             Calendar.HOUR_OF_DAY));
        zeroPoint.set(Calendar.MINUTE,
             zeroPoint.getActualMinimum(Calendar.MINUTE));
        zeroPoint.set(Calendar.SECOND,
             zeroPoint.getActualMinimum(Calendar.SECOND));
        zeroPoint.set(Calendar.MILLISECOND,
             zeroPoint.getActualMinimum(Calendar.MILLISECOND));
        zeroPoint.set(Calendar.MONTH, zeroPoint.getActualMinimum(Calendar.MONTH));
        zeroPoint.set(Calendar.DAY_OF_MONTH, zeroPoint.getActualMinimum(Calendar.DAY_OF_MONTH));

        long todayStartTimestamp = zeroPoint.getTimeInMillis();

        long d = System.currentTimeMillis() - feedTime;
        long s = d / 1000L;

        String str = "";
        // Future or same-second timestamps show the plain date rather than a relative label.
        if (s <= 0) {
            SimpleDateFormat formatLongString = new SimpleDateFormat("yyyy-MM-dd");
            str = formatLongString.format(feedTime);
        } else if (s < 60) {
            str = s + "秒前";
        } else if (s < 3600) {
            str = s / 60 + "分钟前";
        } else if (s < 86400) {
            // Under 86400 seconds the label stays relative even across midnight; 20 hours gives 20
            // followed by the hours-ago suffix.
            str = s / 60 / 60 + "小时前";
        } else if(feedTime >= todayStartTimestamp){
            SimpleDateFormat formatLongString = new SimpleDateFormat("MM-dd HH:mm");
            str = formatLongString.format(feedTime);
        }else{
            SimpleDateFormat formatLongString = new SimpleDateFormat("yyyy-MM-dd");
            str = formatLongString.format(feedTime);
        }

        return str;
    }


    /**
     * 滑动条时间
     * 今天：今天
     * 昨天：昨天
     * 其余：月-日
     * @return
     */
    public static String getScrollBarTimeFormat(long timestamp){
        Date dd = new Date(timestamp);
        Date today = new Date();
        if(today.getDate() == dd.getDate() && today.getMonth() == dd.getMonth() && today.getYear() == dd.getYear()){ //今天从0:00开始计算
            return "今天"; // 今天
        }else if(isDaysBefore(dd, today, 1)){//昨天从0:00开始计算
            return "昨天"; // 昨天
        }else{
            // Everything else, including earlier years and future days, shows month-day with no
            // year.
            SimpleDateFormat formatLongString = new SimpleDateFormat("MM-dd");
            return formatLongString.format(dd);
        }

    }

    public static boolean isToday(long timestamp){
        Date dd = new Date(timestamp);
        Date today = new Date();
        // Local calendar-day test, so a future time later today also counts as today.
        if(today.getDate() == dd.getDate() && today.getMonth() == dd.getMonth() && today.getYear() == dd.getYear()){ //今天从0:00开始计算
            return true; // 今天
        }
        return false;
    }

    /**
     *判断一个日期是否为昨天
     */
    public static boolean isYesterday(long timestamp){
        Date dd = new Date(timestamp);
        Date today = new Date();
        if(isDaysBefore(dd, today, 1)){//昨天从0:00开始计算
            return true;
        }
        return false;
    }

    /**
     * Calendar.add rolls over month and year boundaries, so on January 1 subtracting one day lands
     * on December 31 of the previous year and the YEAR plus DAY_OF_YEAR comparison still matches.
     * The time of day in dd is ignored; any moment of the target day returns true.
     */
    private static boolean isDaysBefore(Date dd, Date today, int days){
        Calendar target = Calendar.getInstance();
        target.setTime(today);
        target.add(Calendar.DAY_OF_MONTH, -days);
        Calendar cal = Calendar.getInstance();
        cal.setTime(dd);
        return target.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && target.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
    }

    //获取周几
    public static String getWeek(Date date){
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives indexes 0
        // to 6 in the array's order; Wednesday is 4, index 3.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;

        return weekDays[w];
    }
}
