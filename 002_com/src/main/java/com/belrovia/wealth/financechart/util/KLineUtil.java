/*
 * Static helpers for K-line data. They pick one field out of a pipe-separated region1Point string,
 * parse numbers with a fallback, and test or compare "yyyy-MM-dd HH:mm:ss" timestamps. Each date
 * helper builds a new SimpleDateFormat on every call and reads fields through Calendar in the
 * default time zone. Parse failures are logged and yield false, 0 or -1. The type constants name
 * chart periods, which getTimeUnit and isMinuteType map.
 */
package com.belrovia.wealth.financechart.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.model.biz.kline.KLinePointModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *  KLine 工具类
 */
public class KLineUtil {
    private static final String TAG = "KLineUtil";

    //K线类型：日K
    public static final String TYPE_DAY = "DAY";//日K线
    public static final String TYPE_WEEK = "WEEK";//周K线
    public static final String TYPE_MONTH = "MONTH";//月K线
    /**
     * Minute-period type strings; getTimeUnit turns them into bar lengths in minutes and
     * isMinuteType recognises them.
     */
    public static final String TYPE_MINUTE_60 = "MINUTE_60";
    public static final String TYPE_MINUTE_30 = "MINUTE_30";
    public static final String TYPE_MINUTE_15 = "MINUTE_15";
    public static final String TYPE_MINUTE_5 = "MINUTE_5";
    public static final String TYPE_MINUTE_1 = "MINUTE_1";

    /**
     * Results of compareTime, which returns -1 instead of any of these on empty or unparsable
     * input.
     */
    public static final int MINIUTE_COMPARE_EQUAL = 0;
    public static final int MINIUTE_COMPARE_LARGER = 1;
    public static final int MINIUTE_COMPARE_LESSER = 2;
    public static final int MINIUTE_COMPARE_EXCEPTION = 255;

    /**
     * Millisecond lengths for compareTime's unit; a day, 86,400,000, still fits in an int.
     */
    public static final int UNIT_DAY = 24*3600*1000;
    public static final int UNIT_HOUR = 3600*1000;
    public static final int UNIT_MINUTE = 60*1000;


    /**
     * Returns the field at pos of entry index's region1Point, split on "|". For "12.3|13.1||11.0",
     * pos 1 gives "13.1", while pos 2 (empty) and pos 5 (out of range) give null. Only the upper
     * bound of index is checked, so it must not be negative.
     */
    public static String getStringValue(List<KLinePointModel> data,int index,int pos){
        String rtn = null;
        if(data != null && !data.isEmpty() && index < data.size()){
            String str = data.get(index).region1Point;
            if(!TextUtils.isEmpty(str)){
                String[] stringSet = str.split("\\|");
                if(stringSet.length > pos && !"".equals(stringSet[pos])){
                    rtn = stringSet[pos];
                }
            }
        }
        return rtn;
    }


    /**
     * Returns the default for empty input or text Long.parseLong rejects, such as "12.5".
     */
    public static long stringToLong(String str,long defaulVal){
        try {
        if(!TextUtils.isEmpty(str)){
            defaulVal = Long.parseLong(str);
        }
        } catch (Exception e){
            LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
        }
        return defaulVal;
    }

    /**
     * Returns the default for empty input or text Float.parseFloat rejects; the error is only
     * logged.
     */
    public static float stringToFloat(String str,float defaulVal){
        try {
            if(!TextUtils.isEmpty(str)){
                defaulVal = Float.parseFloat(str);
            }
        } catch (Exception e){
            LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
        }
        return defaulVal;
    }

    /**
     * Tests only the hour, so any time from 00:00:00 to 00:59:59 counts as the start of a day.
     */
    public static boolean isDayBegin(String date){
        boolean rtn = false;

        String patten = "yyyy-MM-dd HH:mm:ss";
        try {
            SimpleDateFormat sf = new SimpleDateFormat(patten);
            Date date1 = sf.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            int hour = calendar.get(Calendar.HOUR_OF_DAY); //小时
            LoggerFactory.getTraceLogger().debug(TAG,"find day: "+hour);
            if(hour == 0){
                rtn = true;
            }
        } catch (ParseException e) {
            LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
        }
        return rtn;
    }

    /**
     * True when the hour equals begin and the minute is 0; seconds are ignored. With begin 9,
     * 09:00:30 passes and 09:30:00 fails.
     */
    public static boolean isHourBegin(String date,int begin){
        boolean rtn = false;

        String patten = "yyyy-MM-dd HH:mm:ss";
        try {
            SimpleDateFormat sf = new SimpleDateFormat(patten);
            Date date1 = sf.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            int hour = calendar.get(Calendar.HOUR_OF_DAY); //小时
            int minute = calendar.get(Calendar.MINUTE);

            LoggerFactory.getTraceLogger().debug(TAG,"date: "+date+", inputHour: "+hour);
            if(hour == begin && minute == 0){
                rtn = true;
            }
        } catch (ParseException e) {
            LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
        }
        return rtn;
    }

    /**
     * Applies the same test as isHourBegin: the hour equals begin and the minute is 0.
     */
    public static boolean isMintue(String date,int begin){
        boolean rtn = false;

        String patten = "yyyy-MM-dd HH:mm:ss";
        try {
            SimpleDateFormat sf = new SimpleDateFormat(patten);
            Date date1 = sf.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            int hour = calendar.get(Calendar.HOUR_OF_DAY); //小时
            int minute = calendar.get(Calendar.MINUTE);
            LoggerFactory.getTraceLogger().debug(TAG,"date: "+date+", inputHour: "+hour);
            if(hour == begin && minute == 0){
                rtn = true;
            }
        } catch (ParseException e) {
            LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
        }
        return rtn;
    }

    public static boolean isMinute60(String date){
        boolean rtn = false;

        String patten = "yyyy-MM-dd HH:mm:ss";
        try {
            SimpleDateFormat sf = new SimpleDateFormat(patten);
            Date date1 = sf.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            // The variable named hour holds the minute, so every on-the-hour time such as 14:00:00
            // returns true.
            int hour = calendar.get(Calendar.MINUTE);
            LoggerFactory.getTraceLogger().debug(TAG,"find hour: "+hour);
            if(hour == 0){//整点
                rtn = true;
            }
        } catch (ParseException e) {
            LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
        }
        return rtn;
    }

    public static boolean isMinute30(String date){
        boolean rtn = false;

        String patten = "yyyy-MM-dd HH:mm:ss";
        try {
            SimpleDateFormat sf = new SimpleDateFormat(patten);
            Date date1 = sf.parse(date);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date1);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            LoggerFactory.getTraceLogger().debug(TAG,"find minute: "+minute+", hour: "+hour);
            // The hour is only logged; 10:30 and 11:00 pass, 10:15 does not.
            if(minute == 30 || minute == 0){//半点或者整点
                rtn = true;
            }
        } catch (ParseException e) {
            LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
        }
        return rtn;
    }

    /**
     * Returns 0 for empty or unparsable input, the same as a real minute 0.
     */
    public static int getMinute(String date){
        int rtn = 0;
        if(!TextUtils.isEmpty(date)){
            String patten = "yyyy-MM-dd HH:mm:ss";
            try {
                SimpleDateFormat sf = new SimpleDateFormat(patten);
                Date date1 = sf.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date1);
                rtn = calendar.get(Calendar.MINUTE);
            } catch (ParseException e) {
                LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
            }
        }
        return rtn;
    }


    /**
     * Returns 0 for empty or unparsable input, the same as a real midnight hour.
     */
    public static int getHour(String date){
        int rtn = 0;
        if(!TextUtils.isEmpty(date)){
            String patten = "yyyy-MM-dd HH:mm:ss";
            try {
                SimpleDateFormat sf = new SimpleDateFormat(patten);
                Date date1 = sf.parse(date);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date1);
                rtn = calendar.get(Calendar.HOUR_OF_DAY);
            } catch (ParseException e) {
                LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
            }
        }
        return rtn;
    }

    // minutes per bar for minute types, 1 for every other type
    public static int getTimeUnit(String type){
        // Any other type, including TYPE_MINUTE_1 and DAY, stays 1. The type must not be null,
        // because a switch on a null String throws.
        int rtn = 1;
        switch (type) {
            case KLineUtil.TYPE_MINUTE_5:
                rtn = 5;
                break;
            case KLineUtil.TYPE_MINUTE_15:
                rtn = 15;
                break;
            case KLineUtil.TYPE_MINUTE_30:
                rtn = 30;
                break;
            case KLineUtil.TYPE_MINUTE_60:
                rtn = 60;
                break;
        }
        return rtn;
    }

    //date1 > date2  return 1, -1 on empty or unparsable input
    public static int compareTime(String date1,String date2,int unit){
        int rtn = -1;
        if(!TextUtils.isEmpty(date1) && !TextUtils.isEmpty(date2)){
            String patten = "yyyy-MM-dd HH:mm:ss";
            try {
                SimpleDateFormat sf = new SimpleDateFormat(patten);
                Date time1 = sf.parse(date1);

                SimpleDateFormat sf1 = new SimpleDateFormat(patten);
                Date time2 = sf1.parse(date2);

                // Both epoch times are cut to whole units before subtracting, so times in the same
                // unit count as equal. With UNIT_MINUTE, 10:05:10 and 10:05:50 are EQUAL, while
                // 10:06:00 against 10:05:59 is LARGER. Units count from the epoch in UTC, so
                // UNIT_DAY buckets begin at UTC midnight. The unit must not be zero.
                long timedif = time1.getTime()/unit - time2.getTime()/unit;
                if(timedif > 0){
                    rtn = MINIUTE_COMPARE_LARGER;
                } else if(timedif < 0){
                    rtn = MINIUTE_COMPARE_LESSER;
                } else {
                    rtn = MINIUTE_COMPARE_EQUAL;
                }
            } catch (ParseException e) {
                LoggerFactory.getTraceLogger().error(TAG,e.getMessage());
            }

        }
        return rtn;
    }

    /**
     * True only for the five minute types; DAY, WEEK and MONTH give false. A null type throws, as
     * in getTimeUnit.
     */
    public static boolean isMinuteType(String type){
        boolean rtn = false;
        switch (type) {
            case TYPE_MINUTE_1:
            case TYPE_MINUTE_5:
            case TYPE_MINUTE_15:
            case TYPE_MINUTE_30:
            case TYPE_MINUTE_60:
                rtn = true;
                break;
        }
        return rtn;
    }
}
