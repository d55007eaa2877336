/*
 * Schedules and cancels two daily broadcasts that ask the step counter to count, one near 00:15
 * and one near 00:10, and each is gated by its own ConfigModel switch. Each schedule method builds
 * today's target time, moves it to tomorrow if it has already passed, cancels any earlier
 * registration of the same PendingIntent, and then registers it again. The cancel methods rebuild
 * that same PendingIntent so the system can find the existing alarm. The two PendingIntents share
 * one action and differ in request code (2 and 3) and in the alarmType extra (0 and 1), so either
 * one can be replaced or cancelled without touching the other.
 */
package com.alipay.android.phone.businesscommon.healthcommon.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.healthcommon.log.ConfigModel;

import java.util.Calendar;

public class AlarmManagerUtils {
    // Moves a trigger time that has already passed to the same time tomorrow
    private static long nextAlarmTime(long triggerAtMs) {
        long currentMs = System.currentTimeMillis();
        // 86400000 ms is one day. For example, a target of 00:15 today that is checked at 09:00
        // has already passed, so the alarm is set for 00:15 tomorrow.
        return triggerAtMs <= currentMs ? 86400000 + triggerAtMs : triggerAtMs;
    }

    public static void scheduleEveryDayAlarms(Context context) {
        try {
            AlarmManager am = (AlarmManager) context.getSystemService("alarm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE. Seconds and milliseconds keep
            // their current clock values.
            calendar.set(11, 0);
            calendar.set(12, 15);
            PendingIntent PI = buildEveryDayIntent(context);
            // Cancelling first means a repeat call replaces the alarm rather than adding a second
            // one. If the switch is off, the alarm stays cancelled.
            am.cancel(PI);
            if (ConfigModel.useSoftwareAlarm) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    // Type 1 is RTC, which does not wake the device. Before KitKat a repeating
                    // one-day interval is registered; from KitKat on, a single exact alarm is set.
                    am.setRepeating(1, nextAlarmTime(calendar.getTimeInMillis()), 86400000L, PI);
                } else {
                    am.setExact(1, nextAlarmTime(calendar.getTimeInMillis()), PI);
                }
            }
            LoggerFactory.getTraceLogger().info("PedoMeter", "setAlarmEveryDay : 0/15 useSoftwareAlarm : " + ConfigModel.useSoftwareAlarm);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "setAlarmEveryDay", e);
        }
    }

    private static void cancelAlarm(Context context, PendingIntent PI) {
        ((AlarmManager) context.getSystemService("alarm")).cancel(PI);
    }

    public static void scheduleEveryDayWakeupAlarm(Context context) {
        try {
            AlarmManager am = (AlarmManager) context.getSystemService("alarm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(11, 0);
            calendar.set(12, 10);
            PendingIntent PI = buildEveryDayWakeupIntent(context);
            am.cancel(PI);
            if (ConfigModel.useHardwareAlarm) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    // Type 0 is RTC_WAKEUP, so unlike the 00:15 alarm this one wakes the device.
                    am.setRepeating(0, nextAlarmTime(calendar.getTimeInMillis()), 86400000L, PI);
                } else {
                    am.setExact(0, nextAlarmTime(calendar.getTimeInMillis()), PI);
                }
            }
            LoggerFactory.getTraceLogger().info("PedoMeter", "setAlarmEveryDayWakeup : 0/10 useHardwareAlarm : " + ConfigModel.useHardwareAlarm);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("PedoMeter", "setAlarmEveryDayWakeup", e);
        }
    }

    public static void cancelEveryDayAlarm(Context context) {
        cancelAlarm(context, buildEveryDayIntent(context));
    }

    public static void cancelEveryDayWakeupAlarm(Context context) {
        cancelAlarm(context, buildEveryDayWakeupIntent(context));
    }

    private static PendingIntent buildEveryDayIntent(Context ctx) {
        Intent intent = new Intent("com.alipay.mobile.healthcommon.broadcast.TIME_TO_COUNT_STEP");
        intent.putExtra("alarmType", 0);
        // 268435456 is FLAG_UPDATE_CURRENT, so an existing PendingIntent with request code 2 keeps
        // its identity but takes this intent's extras.
        return PendingIntent.getBroadcast(ctx, 2, intent, 268435456);
    }

    private static PendingIntent buildEveryDayWakeupIntent(Context ctx) {
        Intent intent = new Intent("com.alipay.mobile.healthcommon.broadcast.TIME_TO_COUNT_STEP");
        intent.putExtra("alarmType", 1);
        return PendingIntent.getBroadcast(ctx, 3, intent, 268435456);
    }
}
