/*
 * Runs when a notification alarm fires and shows a local notification built from the alarm's
 * extras, but only on a device with no logged-in user. It checks, in order, that the framework
 * context, auth service and config service exist, that the "android_push_notification_config_v2"
 * JSON has enable set to "true", and that the current hour lies outside the configured quiet
 * window. Tapping the notification broadcasts to ClickPushReceiver. After it is shown, the task
 * stores the intent's msg_id as "true" in the "hasNotify" preferences, and NotificationInitVavle
 * reads those preferences so that message is not scheduled again.
 */
package com.alipay.mobile.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.lang.reflect.Field;

/***
 * 闹钟拉起的任务 1，判断是否登陆 2，是否配置通知 3，执行通知 4，埋点
 *
 */
final class AlarmNotifyTask implements Runnable {
    AlarmNotifyTask(NotificationAlarmReceiver paramNotificationAlarmReceiver, Context paramContext, Intent paramIntent) {
        this.receiver = paramNotificationAlarmReceiver;
        this.context = paramContext;
        this.intent = paramIntent;
    }

    final Context                  context;
    final Intent                   intent;
    final NotificationAlarmReceiver receiver;

    public final void run() {
        try {
            LoggerFactory.getTraceLogger().info("LocalNotification", "receive broadcast : com.alipay.mobile.notification");
            MicroApplicationContext appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            if (appContext == null) {
                return;
            }
            AuthService authService = (AuthService) appContext.findServiceByInterface(AuthService.class.getName());
            if (authService == null) {
                return;
            }
            UserInfo currentUserInfo = authService.getLastLoginedUserInfo();
            // A stored user id means someone is logged in, so no reminder is shown; only a missing
            // user or a null id lets the run go on.
            if (currentUserInfo != null) {
                String userId = currentUserInfo.getUserId();
                if (userId != null) {
                    return;
                }
            }
            ConfigService config = (ConfigService) appContext.findServiceByInterface(ConfigService.class.getName());
            if (config == null) {
                return;
            }
            String notificationConfig = config.getConfig("android_push_notification_config_v2");
            if (TextUtils.isEmpty(notificationConfig)) {
                return;
            }
            // Malformed JSON throws here and is logged by the outer catch, so nothing is shown.
            JSONObject notificationObj = JSONObject.parseObject(notificationConfig);
            if (notificationObj == null) {
                return;
            }
            String enable = notificationObj.getString("enable");
            if (TextUtils.isEmpty(enable)) {
                return;
            }
            // Only the exact string "true" enables the feature; values such as "TRUE" or "1" stop
            // here.
            if (!enable.equals("true")) {
                return;
            }

            // The defaults give a quiet window from 23:00 to 08:00. Parsing runs in sequence, so
            // if startHour parses and endHour is missing, the configured start is kept with the
            // default end of 8.
            int hourStart = 23;
            int hourEnd = 8;
            try {
                String startStr = notificationObj.getString("startHour");
                hourStart = Integer.parseInt(startStr);
                String endStr = notificationObj.getString("endHour");
                hourEnd = Integer.parseInt(endStr);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("LocalNotification", e);
            }
            if (NotificationAlarmReceiver.isInQuietHours(hourStart, hourEnd)) {
                LoggerFactory.getTraceLogger().info("LocalNotification", "invalid time not alarm");
                return;
            }
            NotificationManager nm = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

            Intent lrmBroadcastIntent = new Intent(context, ClickPushReceiver.class);
            lrmBroadcastIntent.setAction("com.alipay.mobile.notify.click");

            // The request code is the current time in seconds, so each run gets its own
            // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras if a matching one already
            // exists.
            int requestCode = (int) (System.currentTimeMillis() / 1000L);
            PendingIntent jumpClient = PendingIntent.getBroadcast(this.context, requestCode, lrmBroadcastIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

            @SuppressWarnings("unused")
            Bitmap noticeIcon = null;
            Bitmap icon1 = null;
            Field iconPush = null;
            Field icon = null;

            // The drawable ids are read by reflection from the host package's R$drawable class. A
            // missing class or field, or a drawable that is not a BitmapDrawable, is not caught
            // here: it ends the run through the outer catch, and no notification is shown.
            try {
                Class<?> r_drawable = Class
                    .forName(LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName() + ".R$drawable");
                iconPush = r_drawable.getDeclaredField("appicon_push");
                icon = r_drawable.getDeclaredField("appicon");
                // get push icon
                BitmapDrawable icon1Dr = (BitmapDrawable) this.context.getResources().getDrawable(iconPush.getInt(null));
                if (icon1Dr != null) {
                    icon1 = icon1Dr.getBitmap();
                }
            } catch (Resources.NotFoundException ex) {
                LoggerFactory.getTraceLogger().error("LocalNotification", ex.toString());
            } catch (IllegalAccessException e) {
                LoggerFactory.getTraceLogger().error("LocalNotification", e.toString());

            }
            String message = null;
            // The first alarm carries firstMessage and each config-entry alarm carries
            // otherMessage, so firstMessage is preferred and otherMessage is the fallback; with
            // neither one, nothing is shown.
            if (intent != null && intent.getExtras() != null) {
                message = intent.getExtras().getString("firstMessage");
                if (TextUtils.isEmpty(message)) {
                    message = intent.getExtras().getString("otherMessage");
                }
                String title = intent.getExtras().getString("title");
                LoggerFactory.getTraceLogger().info("LocalNotification", "message" + message);

                if (!TextUtils.isEmpty(message)) {
                    String msgId = this.intent.getExtras().getString("msg_id");
                    NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context);
                    // appicon is the small icon here; it is replaced below by appicon_push only
                    // when that drawable loaded as a bitmap.
                    Notification notification = notificationCompat.setSmallIcon(icon.getInt(null))
                        .setTicker(message).setContentTitle(title).setContentText(message)
                        .setContentIntent(jumpClient)
                        .setNumber(1)
                        .build();

                    if (null != icon1) {
                        noticeIcon = icon1;
                    }
                    if (null != noticeIcon) {
                        notification.icon = iconPush.getInt(null);
                    }

                    // With auto-cancel the notification is removed when tapped, and tapping sends
                    // the click broadcast to ClickPushReceiver.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    notification.contentIntent = jumpClient;
                    // The id is fixed at 1, so a later reminder replaces one that is still showing
                    // instead of stacking.
                    nm.notify(1, notification);

                    NotificationLogger.logBehavior("localNotification", "notifyPush");
                    // save notify status
                    SharedPreferences sh = this.context.getSharedPreferences("hasNotify", Context.MODE_PRIVATE);
                    if (sh != null) {
                        SharedPreferences.Editor editor = sh.edit();
                        if (editor != null) {
                            editor.putString(msgId, "true").commit();
                        }
                        LoggerFactory.getTraceLogger().info("LocalNotification", "putBoolean:" + msgId + "true");
                    }
                    LoggerFactory.getTraceLogger().info("LocalNotification", "notify user to login");
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("LocalNotification", e.toString());
        }
    }
}
