/*
 * Decides, some seconds after startup, whether to post one local notification that leads the user
 * to a permission guide, and posts it after a configured further delay. delayToCheckShow waits 10
 * seconds, runs its check once, picks a guide type by setting the shared static TAG, and then
 * calls delayNotification with that type's config key. delayNotification reads a JSON config and
 * runs a chain of checks: enabled, slow startup, guide valid, positive delay and period elapsed.
 * It then schedules a task that checks again, posts the notification and stores the post time. TAG
 * must be set before isPermissionGuideValid is called, because it picks the guide type from TAG.
 */
package com.alipay.android.launcher.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.launcher.guide.CollectPaymentGuider;
import com.alipay.android.launcher.guide.GuideAliveLogger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.monitor.util.MonitorUtils;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class LocalNotificationHelper {

    /**
     * Not final: delayToCheckShow overwrites it with TAG_STARTUP_SLOW or TAG_PROCESS_NOTE, and
     * from then on it is both the log tag and the current guide type read by isProcessNoteGuiding
     * and isStartupSlowGuiding.
     */
    public static String TAG = "LocalNotificationHelper";
    public static final String TAG_STARTUP_SLOW = "StartupSlow_";
    public static final String TAG_PROCESS_NOTE = "ProcessNote_";

    /**
     * Fallbacks for config fields that are absent: startup counts as slow from 10 s, the
     * notification fires 60 s after scheduling, and the gap between notifications is at least 168
     * hours.
     */
    private static final Long defaultSlowSec = 10L;
    private static final Long defaultDelaySec = 60L;
    private static final Long defaultPeriodHour = 168L;

    /**
     * 本地引导开关
     * true 时，延迟指定时间后发出通知。
     *
     * enable:"true"
     * slow_sec:10
     * delay_sec:60
     * period_hour:168
     * tips_zh / tips_en / tips
     * title_zh / title_en / title
     * content_zh / content_en / content
     * voice:"true"
     * ignoreAppIds
     *
     * @param context
     * @param startupMillis
     * @param configKey
     */
    static void delayNotification(Context context, long startupMillis, String configKey) {
        // A null context falls back to the application context from the log context; if that
        // lookup throws, nothing is scheduled.
        if (context == null) {
            try {
                context = LoggerFactory.getLogContext().getApplicationContext();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, e);
                return;
            }
        }

        // These are declared outside the try so that final copies can be handed to the scheduled
        // task once the try has finished.
        String config = "";
        Long delaySec, slowSec;
        long slowMillis, periodMillis, deltaMillis;
        String tips, title, contentText, ignoreAppIds;
        boolean isVoice;
        try {
            // The empty default means a missing key ends the method at the isEmpty check below; an
            // exception while parsing is caught at the end of this try.
            config = MonitorUtils.getConfigValueByKeyOnBrandOrSDK(configKey, "");
            LoggerFactory.getTraceLogger().info(TAG, "delayNotification, configKey: " + configKey
                    + ", startupMillis: " + startupMillis + ", config: " + config);

            // 检查是否有有效配置
            if (TextUtils.isEmpty(config)) {
                return;
            }

            JSONObject jsConfig = JSON.parseObject(config);

            // 检查是否启用开关
            if (!"true".equals(jsConfig.getString("enable"))) {
                LoggerFactory.getTraceLogger().info(TAG, "delayNotification: config is not enable");
                return;
            }

            // 检查是否目标用户体验问题
            slowSec = jsConfig.getLong("slow_sec");
            if (slowSec == null) {
                slowSec = defaultSlowSec;
            }
            // Example: slow_sec 10 gives 10 * 1000 = 10,000 ms, so a startup of 8,000 ms returns
            // here and one of 12,000 ms goes on. The process-issue path passes Long.MAX_VALUE, so
            // it never stops here.
            slowMillis = slowSec * TimeUnit.SECONDS.toMillis(1);
            if (startupMillis < slowMillis) {
                LoggerFactory.getTraceLogger().info(TAG,
                        "delayNotification: startupMillis < slowMillis, startupMillis=" + startupMillis
                                + ", slowMillis=" + slowMillis);
                return;
            }

            // ---------------埋点---------------
            new GuideAliveLogger(TAG + "TargetUser")
                    .addParam("startupMillis", startupMillis)
                    .addParam("slowMillis", slowMillis)
                    .commit();

            // 检查引导页是否有效
            boolean isPermissionGuideValid = isPermissionGuideValid();

            // ---------------埋点---------------
            new GuideAliveLogger(TAG + "IsSupport")
                    .addParam("guideType", "autoboot")
                    .addParam("support", isPermissionGuideValid)
                    .commit();

            // Which guider is asked depends on TAG, as set by delayToCheckShow before this call.
            if (!isPermissionGuideValid) {
                LoggerFactory.getTraceLogger().info(TAG, "delayNotification: guide is not valid");
                return;
            }

            // 检查是否达成延迟条件
            delaySec = jsConfig.getLong("delay_sec");
            if (delaySec == null) {
                delaySec = defaultDelaySec;
            }

            // A zero or negative delay from config turns the notification off; it does not post at
            // once.
            if (delaySec <= 0) {
                LoggerFactory.getTraceLogger().info(TAG,
                        "delayNotification: delaySec <= 0, delaySec=" + delaySec);
                return;
            }

            // 检查是否达成提示周期
            Long periodHour = jsConfig.getLong("period_hour");
            if (periodHour == null) {
                periodHour = defaultPeriodHour;
            }
            // Example: the default 168 hours gives 168 * 3,600,000 = 604,800,000 ms.
            periodMillis = periodHour * TimeUnit.HOURS.toMillis(1);
            SharedPreferences sp = context.getSharedPreferences("local_notification", Context.MODE_PRIVATE);
            // This key is written only after a notification has been posted; the 0 default makes
            // the delta on a first run equal to the full current time, so the period check passes.
            long lastDelayTime = sp.getLong("delay_on_startup_slow_time", 0);
            deltaMillis = System.currentTimeMillis() - lastDelayTime;
            // With abs, a stored time that lies ahead of the clock also blocks posting until the
            // gap in either direction reaches the period.
            deltaMillis = Math.abs(deltaMillis);
            if (deltaMillis < periodMillis) {
                LoggerFactory.getTraceLogger().info(TAG,
                        "delayNotification: deltaMillis < periodMillis, deltaMillis=" + deltaMillis
                                + ", periodMillis=" + periodMillis);
                return;
            }


            // ---------------埋点---------------
            new GuideAliveLogger(TAG + "ShouldGuide")
                    .addParam("deltaMillis", deltaMillis)
                    .addParam("periodMillis", periodMillis)
                    .commit();

            // 按当前语言选择配置后缀
            String languageSuffix = "_en";
            // Language codes 1, 2 and 3 take the _zh fields; any other code takes _en.
            int ll = LocaleHelper.getInstance().getCurrentLanguage();
            if (ll == 1 || ll == 3 || ll == 2) {
                languageSuffix = "_zh";
            }

            // 读取通知内容
            tips = jsConfig.getString("tips" + languageSuffix);
            // Each text tries the suffixed key, then the bare key, then an empty string, so the
            // builder never receives null.
            if (TextUtils.isEmpty(tips)) {
                tips = jsConfig.getString("tips");
                tips = tips == null ? "" : tips;
            }
            title = jsConfig.getString("title" + languageSuffix);
            if (TextUtils.isEmpty(title)) {
                title = jsConfig.getString("title");
                title = title == null ? "" : title;
            }
            contentText = jsConfig.getString("content" + languageSuffix);
            if (TextUtils.isEmpty(contentText)) {
                contentText = jsConfig.getString("content");
                contentText = contentText == null ? "" : contentText;
            }
            isVoice = "true".equals(jsConfig.getString("voice"));
            // Kept as the raw string; it is matched later by substring, not split into ids.
            ignoreAppIds = jsConfig.getString("ignoreAppIds");

            LoggerFactory.getTraceLogger().info(TAG, "delayNotification: tips="
                    + tips + ", title=" + title + ", content=" + contentText
                    + ", isVoice=" + isVoice + ", ignoreAppIds=" + ignoreAppIds);

        } catch (Throwable e) {
            // Any exception while reading config ends the method before anything is scheduled.
            LoggerFactory.getTraceLogger().error(TAG, e);
            return;
        }

        // 延时弹通知
        final Context finalContext = context;
        final String finalTips = tips;
        final String finalTitle = title;
        final String finalContentText = contentText;
        final boolean finalIsVoice = isVoice;
        final String finalIgnoreAppIds = ignoreAppIds;
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            TaskScheduleService scheduleService = (TaskScheduleService) microApplicationContext
                    .findServiceByInterface(TaskScheduleService.class.getName());
            // Runs once, after delaySec seconds, on the framework's scheduled executor; if the
            // service lookup throws, the outer catch logs it and no notification is made.
            scheduleService.acquireScheduledExecutor().schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        Context context = finalContext;

                        // 检查当前应用ID
                        String appId = LoggerFactory.getLogContext().getStorageParam("appID");
                        // The app id is read when the task fires, not when it is scheduled, so the
                        // ignore check applies to whichever app is current when the delay ends;
                        // with no app id nothing is posted.
                        if (TextUtils.isEmpty(appId)) {

                            // ---------------埋点---------------
                            new GuideAliveLogger(TAG + "DelayNoAppId")
                                    .commit();
                            return;
                        }

                        // 检查是否忽略当前应用
                        if (!TextUtils.isEmpty(finalIgnoreAppIds)) {
                            // This is a substring test on the raw config string: an appId that
                            // appears anywhere inside it, including inside a longer listed id,
                            // counts as ignored.
                            if (finalIgnoreAppIds.contains(appId)) {

                                // ---------------埋点---------------
                                new GuideAliveLogger(TAG + "DelayIgnore")
                                        .addParam("targetAppId", appId)
                                        .addParam("ignoreAppIds", finalIgnoreAppIds)
                                        .commit();
                                return;
                            }
                        }

                        // 检查引导页是否有效
                        if (!isPermissionGuideValid()) {
                            // The guide is checked a second time because its state may have
                            // changed during the delay.
                            LoggerFactory.getTraceLogger().info(TAG,
                                    "delayNotification: guide is not valid");
                            return;
                        }

                        // 发出通知
                        int requestCode = (int) (System.currentTimeMillis() / 1000);
                        // The request code is the current time in seconds, cast to int, and
                        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent;
                        // the click receiver gets isVoice and ignoreAppIds from these extras.
                        String packageName = context.getPackageName();
                        Intent intent = new Intent(context, StartupSlowClickReceiver.class);
                        intent.setAction(packageName + ".commonbiz.StartupSlowClick");
                        intent.putExtra("isVoice", finalIsVoice);
                        intent.putExtra("ignoreAppIds", finalIgnoreAppIds);
                        PendingIntent contentIntent = PendingIntent.getBroadcast(context, requestCode,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        int appiconId = 0;
                        Class<?> drawableClass = null;
                        try {
                            // Icon ids are read by reflection from the host package's R$drawable
                            // class; on any failure the id stays 0 and that icon is skipped.
                            drawableClass = LocalNotificationHelper.class.getClassLoader().loadClass(packageName + ".R$drawable");
                            Field field = drawableClass.getDeclaredField("appicon");
                            field.setAccessible(true);
                            appiconId = (Integer) field.get(null);
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error(TAG, e);
                        }

                        int appiconPushId = 0;
                        try {
                            // Reuses the class loaded above and loads it again only if that
                            // earlier load failed.
                            if (drawableClass == null) {
                                drawableClass = LocalNotificationHelper.class.getClassLoader().loadClass(packageName + ".R$drawable");
                            }
                            Field field = drawableClass.getDeclaredField("appicon_push");
                            field.setAccessible(true);
                            appiconPushId = (Integer) field.get(null);
                        } catch (Throwable e) {
                            LoggerFactory.getTraceLogger().error(TAG, e);
                        }

                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                        builder.setTicker(finalTips);
                        builder.setContentTitle(finalTitle);
                        builder.setContentText(finalContentText);
                        builder.setContentIntent(contentIntent);
                        // 0 means the appicon lookup failed, so no small icon is set.
                        if (appiconId > 0) {
                            builder.setSmallIcon(appiconId);
                        }

                        Notification notification = builder.build();
                        // Auto cancel removes the notification when it is tapped; contentIntent is
                        // also set directly on the built object.
                        notification.flags |= Notification.FLAG_AUTO_CANCEL;
                        notification.contentIntent = contentIntent;
                        if (appiconPushId > 0) {
                            try {
                                Drawable appiconPush = context.getResources().getDrawable(appiconPushId);
                                // The cast throws for a drawable that is not a BitmapDrawable; the
                                // catch logs it and the icon stays as the builder set it.
                                if (((BitmapDrawable) appiconPush).getBitmap() != null) {
                                    notification.icon = appiconPushId;
                                }
                            } catch (Throwable e) {
                                LoggerFactory.getTraceLogger().error(TAG, e);
                            }
                        }
                        NotificationManager notificationManager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The fixed id 1 makes a new notification replace an earlier one with that
                        // id instead of stacking.
                        notificationManager.notify(1, notification);

                        // 记录延迟时间
                        long currentTimeMillis = System.currentTimeMillis();
                        // Written only after notify has returned, this time starts the next period
                        // window that delayNotification checks; commit writes synchronously on the
                        // executor thread.
                        context.getSharedPreferences("local_notification", Context.MODE_PRIVATE)
                                .edit()
                                .putLong("delay_on_startup_slow_time", currentTimeMillis)
                                .commit();

                        // ---------------埋点---------------
                        new GuideAliveLogger(TAG + "Notification")
                                .addParam("isVoice", finalIsVoice)
                                .addParam("targetAppId", appId)
                                .addParam("ignoreAppIds", finalIgnoreAppIds)
                                .commit();

                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error(TAG, e);
                    }
                }
            }, delaySec, TimeUnit.SECONDS);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    /**
     * Once one scheduled check has set this flag, later checks from delayToCheckShow do nothing.
     */
    static boolean initDone = false;

    /**
     * 判断是否需要进入慢启动
     *
     * @param context
     * @param startupMillis
     */
    public static void delayToCheckShow(final Context context, final long startupMillis) {

        try {
            LoggerFactory.getTraceLogger().info(TAG, "delayToCheckShow, startupMillis: " + startupMillis);

            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            TaskScheduleService scheduleService = (TaskScheduleService) microApplicationContext
                    .findServiceByInterface(TaskScheduleService.class.getName());
            // Waits 10 seconds, and the check then runs on the executor thread, not on the
            // caller's thread.
            scheduleService.acquireScheduledExecutor().schedule(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!initDone) {
                            initDone = true;
                            long now = System.currentTimeMillis();
                            long lastEnterUI = CollectPaymentGuider.getProcessIssueUpdateTime(context);
                            long lastSatisfyBadCase = CollectPaymentGuider.getVolumeIssueUpdateTime(context);
                            // The time since each issue was last updated, formatted only for the
                            // log record.
                            String processIssueTime = MonitorUtils.formatTimespanToHHmmssSSS(now - lastEnterUI);
                            String volumeIssueTime = MonitorUtils.formatTimespanToHHmmssSSS(now - lastSatisfyBadCase);
                            boolean isProcessIssue = CollectPaymentGuider.isProblemUserByProcessIssue(context);
                            boolean isVolumeIssue = CollectPaymentGuider.isProblemUserByVolumeIssue(context);

                            if (isProcessIssue || isVolumeIssue) {
                                // ---------------埋点---------------
                                new GuideAliveLogger("total_postInitDelay")
                                        .addParam("processDeltaS", processIssueTime)
                                        .addParam("volumeDeltaS", volumeIssueTime)
                                        .addParam("processIssue", isProcessIssue)
                                        .addParam("volumeIssue", isVolumeIssue)
                                        .commit();
                            } else {
                                LoggerFactory.getTraceLogger().info(TAG,
                                        "total_postInitDelay, isProcessIssue: " + isProcessIssue
                                                + ", isVolumeIssue: " + isVolumeIssue);
                            }

                            // A process issue takes priority over slow startup. It passes
                            // Long.MAX_VALUE so that the slow-startup check always passes, and TAG
                            // is set first because delayNotification and isPermissionGuideValid
                            // both read it.
                            if (isProcessIssue) {
                                TAG = TAG_PROCESS_NOTE;
                                delayNotification(context, Long.MAX_VALUE, "local_notification_delay_on_process_issue");
                            } else {
                                TAG = TAG_STARTUP_SLOW;
                                delayNotification(context, startupMillis, "local_notification_delay_on_startup_slow");
                            }
                        }
                    } catch (Throwable e) {
                        LoggerFactory.getTraceLogger().error(TAG, e);
                    }
                }
            }, 10, TimeUnit.SECONDS);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    public static boolean isProcessNoteGuiding() {
        // Both guiding checks compare against TAG, so both return false until delayToCheckShow's
        // task has set it.
        return TAG_PROCESS_NOTE.equals(TAG);
    }

    public static boolean isStartupSlowGuiding() {
        return TAG_STARTUP_SLOW.equals(TAG);
    }

    public static boolean startPermissionGuide() {
        // The remote switch is read on every call, and only the exact string "true" selects the
        // new guider.
        boolean supportNewStartupSlowGuider = "true".equals(MonitorUtils.getConfigValueByKeyOnBrandOrSDK("local_notification_startup_slow_new_guide", ""));
        if (supportNewStartupSlowGuider) {
            return NewStartupSlowGuider.startPermissionGuide();
        } else {
            return OldStartupSlowGuider.startPermissionGuide();
        }
    }

    public static boolean isPermissionGuideValid() {
        // Defaults to true, so the process-note type and an unknown type both count as valid; only
        // the startup-slow type asks a guider.
        boolean isPermissionGuideValid = true;
        if (isStartupSlowGuiding()) {
            boolean supportNewStartupSlowGuider = "true".equals(MonitorUtils.getConfigValueByKeyOnBrandOrSDK("local_notification_startup_slow_new_guide", ""));
            if (supportNewStartupSlowGuider) {
                isPermissionGuideValid = NewStartupSlowGuider.isPermissionGuideValid();
            } else {
                isPermissionGuideValid = OldStartupSlowGuider.isPermissionGuideValid();
            }
        } else if (!isProcessNoteGuiding()) {
            LoggerFactory.getTraceLogger().error(TAG, "isPermissionGuideValid: no such guide type");
        }
        return isPermissionGuideValid;
    }
}
