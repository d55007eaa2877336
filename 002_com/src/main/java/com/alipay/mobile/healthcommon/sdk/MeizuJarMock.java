/*
 * Reads step counts from a vendor pedometer content provider. The shared instance keeps the first
 * context it was given, while each getInstance call re-reads the user id from the settings table
 * into a static field. Step queries then sum that user's hourly rows, or the rows with a null uid
 * when no id was found. Times are passed as numbers built by formatCalendar from year, month, day,
 * hour and a trailing 00.
 */
package com.alipay.mobile.healthcommon.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Calendar;

/**
 *
 * 通过魅族计步ContentProvider查询步数
 * 1.获取单例模式的实例
 * 2.查询用户信息与步数
 *
 */
public class MeizuJarMock {

    /** 计步ContentProvider的根地址 */
    private static final Uri baseUri = Uri.parse("content://com.meizu.net.pedometer/");

    /** 步数表 */
    private static final Uri stepCountUri = Uri.parse(baseUri.toString() + "stepcount");

    /** 用户信息表 */
    private static final Uri userInfoUri = Uri.parse(baseUri.toString() + "userinfo");

    /** 设置信息表 */
    private static final Uri settingInfoUri = Uri.parse(baseUri.toString() + "settinginfo");

    // static
    private static MeizuJarMock instance = null;
    /**
     * Static and overwritten on every getInstance call, so step queries use whichever user id was
     * read most recently.
     */
    private static String userId;

    private Context context;

    /**
     * Gets the instance.
     *
     * @param context
     *            the context
     * @return the instance
     */
    static MeizuJarMock getInstance(Context context) {
        if (instance == null) {
            synchronized (MeizuJarMock.class) {
                if (instance == null) {
                    instance = new MeizuJarMock(context);
                }
            }
        }
        // This query runs on every call, not only when the instance is first created.
        PedometerState userState = queryUserInfo(context);
        userId = userState.label;
        return instance;
    }

    private MeizuJarMock(Context context) {
        this.context = context;
    }

    /**
     * Reads the first row of the settings table. The fields keep their PedometerState defaults
     * when the cursor is null or empty or the query throws. This class uses only label.
     */
    private static PedometerState queryUserInfo(Context context) {
        Cursor cursor = null;
        PedometerState pedometerState = new PedometerState();
        try {
            cursor = context.getContentResolver()
                    .query(settingInfoUri,
                            new String[] { "addshutcat", "uid" }, null, null,
                            null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                // 开关状态
                int addshutcat = cursor.getInt(0);
                // 用户id
                String uid = cursor.getString(1);

                if (addshutcat == 0) {
                    pedometerState.active = false;
                } else {
                    pedometerState.active = true;
                }
                pedometerState.label = uid;
            }

        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "MeizuJarMock", throwable);
        }finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable throwable) {

                }
            }
        }

        return pedometerState;
    }

    /*
    * 格式化时间
    **/
    public static long formatCalendar(Calendar param) {
    	if (param == null) {
    		LoggerFactory.getTraceLogger().error("PedoMeter", "MeizuJarMock.formatCalendar: calendar is null");
    		return -1;
    	}
    	int y = param.get(Calendar.YEAR);
    	int m = param.get(Calendar.MONTH);  // 月份是从0-11
    	int d = param.get(Calendar.DAY_OF_MONTH);
    	int h = param.get(Calendar.HOUR_OF_DAY);

        // Clearing the minutes, seconds and milliseconds moves the caller's calendar to the top of
        // its hour, and callers read that value back afterwards.
        param.set(Calendar.MINUTE, 0);
        param.set(Calendar.SECOND, 0);
        param.set(Calendar.MILLISECOND, 0);

        // Each field is zero-padded to two digits, and the month keeps Calendar's zero-based
        // value. A year field y with month 2, day 5 and hour 14 gives the digits of y followed by
        // 02051400.
        String month = ( m < 10 ? "0" : "" ) + m;
        String day   = ( d < 10 ? "0" : "" ) + d;
        String hour  = ( h < 10 ? "0" : "" ) + h;
        String datetime = y + month + day + hour + "00";
    	return Long.parseLong(datetime);
    }

    /**
     * Gets the Step today
     *
     * @return the step today
     */
    public final int getTodayStepCount() {
        Calendar calendar = Calendar.getInstance();
        calendar .setTimeInMillis(System.currentTimeMillis());
        // Hour 0 encodes as a number ending in 0000. Adding 2300 gives the same day's hour 23, so
        // the query spans all 24 hourly slots of today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        long begin = formatCalendar(calendar);
        long end = begin + 2300;
    	return getStepCount(begin, end);
    }

    /**
     * Gets the Step by time
     *
     * @return the step count between begin and end
     */
    public final int getStepCount(long begin, long end) {
        LoggerFactory.getTraceLogger().info("PedoMeter", "MeizuJarMock.getStepCount: begin=" + begin + ",end=" + end);

        int returnV = -1;
        Cursor cursor = null;
        try {
            // With no user id the query matches rows whose uid is null; otherwise it sums only
            // that user's rows.
            if(TextUtils.isEmpty(userId)) {
                cursor = context.getContentResolver().query(stepCountUri, new String[] {"SUM(count)"}, "time>= ? AND time <= ? AND uid is null", new String[]{String.valueOf(begin), String.valueOf(end)}, null);
            } else {
                cursor = context.getContentResolver().query(stepCountUri, new String[] {"SUM(count)"}, "time>= ? AND time <= ? AND uid = ?", new String[]{String.valueOf(begin), String.valueOf(end), userId}, null);
            }
            // The result is -1 when the cursor is null or the query throws, 0 when the cursor has
            // no rows, and otherwise the sum capped at 100000.
            if (cursor != null) {
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    returnV = cursor.getInt(0);
                } else {
                    returnV = 0;
                }
                if(returnV > 100000) {
                    returnV = 100000;
                }
            }

        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "MeizuJarMock", throwable);
        }finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable throwable) {

                }
            }
        }
        return returnV;
    }
}
