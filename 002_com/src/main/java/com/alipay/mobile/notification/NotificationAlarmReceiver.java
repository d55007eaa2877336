/*
 * Receives the alarm broadcasts registered by NotificationInitVavle and runs AlarmNotifyTask on a
 * new thread; it also provides the quiet-hours check that task uses.
 */
package com.alipay.mobile.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.format.Time;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class NotificationAlarmReceiver extends BroadcastReceiver {

    /**
     * Tells whether the current local time lies between startHour:00 and endHour:00. With 23 and 8
     * the window wraps past midnight: at 02:00 it compares against yesterday 23:00 to today 08:00
     * and returns true; at 23:30 today's start has passed, so it returns true; at 12:00 it returns
     * false. With 9 and 17 it returns true only between 09:00 and 17:00. When the two hours are
     * equal, every time of day counts as quiet.
     */
    public static boolean isInQuietHours(int startHour, int endHour) {
        long milliseconds = System.currentTimeMillis();
        Time time = new Time();
        time.set(milliseconds);
        Time startTime = new Time();
        startTime.set(milliseconds);
        startTime.hour = startHour;
        startTime.minute = 0;

        Time endTime = new Time();
        endTime.set(milliseconds);
        endTime.hour = endHour;
        endTime.minute = 0;
        boolean between = true;
        if (!startTime.before(endTime)) {
            // the range wraps past midnight: check against yesterday's start, unless today's start has passed
            startTime.set(startTime.toMillis(true) - 24 * 60 * 60 * 1000);
            boolean inRangeFromYesterday = !time.before(startTime) && !time.after(endTime);

            Time oneDayLaterStartTime = new Time();
            oneDayLaterStartTime.set(startTime.toMillis(true) + 24 * 60 * 60 * 1000);
            if (time.before(oneDayLaterStartTime)) {
                between = inRangeFromYesterday;
            }
        } else if (time.before(startTime) || time.after(endTime)) {
            between = false;
        }
        return between;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (null == context) {
            LoggerFactory.getTraceLogger().error("LocalNotification", "context == null");
            return;
        }
        if (intent == null) {
            LoggerFactory.getTraceLogger().error("LocalNotification", "intent == null");
            return;
        }

        if (!"com.alipay.mobile.notification".equals(intent.getAction())) {
            LoggerFactory.getTraceLogger().error("LocalNotification",
                "!NotificationConstants.NOTIFICATION_ACTION.equals(intent.getAction())");
            return;
        }
        // The work runs on its own thread, so onReceive returns at once.
        new Thread(new AlarmNotifyTask(this, context, intent), "notification_alarm_process").start();
    }
}
