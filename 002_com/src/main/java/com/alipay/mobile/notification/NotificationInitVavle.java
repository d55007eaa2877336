/*
 * Registers RTC alarms when no user is logged in and the "android_push_notification_config_v2"
 * JSON is enabled; the alarms later fire NotificationAlarmReceiver and so AlarmNotifyTask. One
 * alarm, keyed "msg", fires the configured delay in hours from now and carries the top-level
 * message. Then each entry in the "config" array, keyed "msg" plus its index, fires after its own
 * delayDays and hour. A key already stored as "true" in the "hasNotify" preferences, which
 * AlarmNotifyTask writes after showing it, is not registered again. Any exception is logged and
 * ends the run.
 */
package com.alipay.mobile.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class NotificationInitVavle implements Runnable {

    @SuppressWarnings("deprecation")
    @Override
    public void run() {
        try {
            MicroApplicationContext appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            if (appContext == null) {
                return;
            }
            AuthService authService = (AuthService) appContext.findServiceByInterface(AuthService.class.getName());
            if (authService == null) {
                return;
            }
            UserInfo currentUserInfo = authService.getLastLoginedUserInfo();
            // A non-empty user id means someone is logged in, so no reminders are registered.
            if (currentUserInfo != null && !TextUtils.isEmpty(currentUserInfo.getUserId())) {
                return;
            }
            Context context = appContext.getApplicationContext();
            if (context == null) {
                return;
            }
            ConfigService config = (ConfigService) appContext.findServiceByInterface(ConfigService.class.getName());
            if (config == null) {
                return;
            }
            String notificationConfig = config.getConfig("android_push_notification_config_v2");
            if (TextUtils.isEmpty(notificationConfig)) {
                return;
            }
            JSONObject notificationObj = JSONObject.parseObject(notificationConfig);
            if (notificationObj == null) {
                return;
            } else {
                LoggerFactory.getTraceLogger().info("LocalNotification", notificationObj.toJSONString());
            }
            String enable = notificationObj.getString("enable");
            if (TextUtils.isEmpty(enable)) {
                return;
            }
            if (!enable.equals("true")) {
                return;
            } else {
                NotificationLogger.logBehavior("localNotification", "registerPush");
            }

            Calendar calendar = new GregorianCalendar();
            String firstMessage = null;
            String title = null;
            int CURRENT_LANGUAGE = LocaleHelper.getInstance().getCurrentLanguage();

            // alarm push
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            boolean isNotify = false;
            SharedPreferences sh = context.getSharedPreferences("hasNotify", Context.MODE_PRIVATE);
            if (sh != null) {
                try {
                    // Only the first-alarm key "msg" is read here; the config entries check their
                    // own keys in the loop below.
                    isNotify = Boolean.parseBoolean(sh.getString("msg", "false"));
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("LocalNotification", e);
                }
                LoggerFactory.getTraceLogger().info("LocalNotification", "hasNotify:" + isNotify);
                if (!isNotify) {
                    LoggerFactory.getTraceLogger().info("LocalNotification", "register alarm");
                    Intent alarmIntent = new Intent(context, NotificationAlarmReceiver.class);
                    alarmIntent.setAction("com.alipay.mobile.notification");

                    LoggerFactory.getTraceLogger().info("LocalNotification", "CURRENT_LANGUAGE" + CURRENT_LANGUAGE);

                    // language codes 1, 2 and 3 use the "zh-cn" texts
                    if (CURRENT_LANGUAGE == 1 || CURRENT_LANGUAGE == 3
                        || CURRENT_LANGUAGE == 2) {
                        firstMessage = notificationObj.getString("zh-cn");
                        title = "支付宝";
                    } else {
                        firstMessage = notificationObj.getString("en");
                        title = "Alipay";
                    }
                    LoggerFactory.getTraceLogger().info("LocalNotification", "firstMessage" + firstMessage);
                    alarmIntent.putExtra("firstMessage", firstMessage);
                    alarmIntent.putExtra("title", title);
                    String msgId = "msg";
                    alarmIntent.putExtra("msg_id", msgId);

                    // The delay is in hours: "2" puts the alarm at now plus 2 * 3,600,000 =
                    // 7,200,000 ms. A missing or non-numeric value throws to the outer catch, so
                    // the config entries below are not registered either.
                    int hours = Integer.parseInt(notificationObj.getString("delay"));
                    long firstNotify = calendar.getTimeInMillis();
                    PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
                    if (am != null) {
                        // RTC uses wall-clock time and does not wake the device; a due alarm is
                        // delivered the next time the device wakes.
                        am.set(AlarmManager.RTC, (firstNotify + hours * 60L * 60 * 1000), alarmPendingIntent);
                    }

                }
            }
            // This runs whether or not the first alarm was registered; without a config array,
            // only that first alarm exists.
            JSONArray configArray = notificationObj.getJSONArray("config");
            if (configArray == null) {
                return;
            }

            for (int i = 0; i < configArray.size(); i++) {
                isNotify = false;
                // Without preferences the shown state cannot be read, so every entry is skipped.
                if (sh != null) {
                    try {
                        isNotify = Boolean.parseBoolean(sh.getString("msg" + i, "false"));
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error("LocalNotification", e);
                    }
                    LoggerFactory.getTraceLogger().info("LocalNotification", "hasNotify:" + isNotify);
                    if (isNotify) {
                        continue;
                    }
                } else {
                    continue;
                }
                // Each entry must be an object with numeric strings for delayDays and hour.
                // Otherwise the exception ends the loop at that index, and the alarms already
                // registered stay in place.
                JSONObject jsonObojectNotify = (JSONObject) configArray.get(i);
                int delayDays = Integer.parseInt(jsonObojectNotify.getString("delayDays"));
                int hour = Integer.parseInt(jsonObojectNotify.getString("hour"));

                Date date = new Date();
                calendar = new GregorianCalendar();
                calendar.setTime(date);
                // The hour is added to the current time rather than set as a clock hour. At 14:25
                // with delayDays 1 and hour 3, the time becomes tomorrow 17:25, and clearing
                // minutes and seconds gives 17:00.
                calendar.add(Calendar.DATE, delayDays);
                calendar.add(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);

                Intent alarmIntent = new Intent(context, NotificationAlarmReceiver.class);
                alarmIntent.setAction("com.alipay.mobile.notification");

                LoggerFactory.getTraceLogger().info("LocalNotification", "CURRENT_LANGUAGE" + CURRENT_LANGUAGE);
                String otherMessage = null;
                if (CURRENT_LANGUAGE == 1 || CURRENT_LANGUAGE == 3
                    || CURRENT_LANGUAGE == 2) {
                    otherMessage = jsonObojectNotify.getString("zh-cn");
                } else {
                    otherMessage = jsonObojectNotify.getString("en");
                }
                LoggerFactory.getTraceLogger().info("LocalNotification", "otherMessage" + otherMessage);
                alarmIntent.putExtra("otherMessage", otherMessage);
                // The title is set only in the first-alarm block, so it is null here when that
                // block was skipped.
                alarmIntent.putExtra("title", title);
                String msgId = "msg" + i;
                alarmIntent.putExtra("msg_id", msgId);

                // The request code is the entry index plus one, so each entry and the first
                // alarm (request code 0) resolve to their own PendingIntent.
                PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, i + 1, alarmIntent, 0);
                if (am != null) {
                    am.set(AlarmManager.RTC, calendar.getTimeInMillis(), alarmPendingIntent);
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LocalNotification", e);
        }
    }
}
