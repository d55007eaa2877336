/*
 * Detects rapid repeated process starts. run() asks the TaskScheduleService to call
 * checkAnomalousStartup ten seconds later. That method keeps a comma-separated list of start
 * times, newest first, under key_process_startup_record. When the list already holds two times and
 * the older of the two is at most one hour old, it disables SysEventChangeTrigger and cancels the
 * TaskExeService alarm. ClientStartedTask removes the key once the client finishes starting, so
 * only starts that never reach that point accumulate.
 */
package com.alipay.mobile.base.poweroptimize;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.ComponentUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.concurrent.TimeUnit;

public class FrameworkInitTask implements Runnable {

    static final String TAG = "PowerOptimize";

    static final String SYS_EVENT_CHANGE_TRIGGER = "com.alipay.mobile.command.trigger.SysEventChangeTrigger";
    static final String FRAMEWORK_PREFERENCES = "framework_preferences";
    static final String KEY_STARTUP_RECORD = "key_process_startup_record";

    /**
     * 10S后检查异常启动
     */
    final void checkAnomalousStartup() {
        final Context context = AlipayApplication.getInstance().getApplicationContext();
        final SharedPreferences preference = context.getSharedPreferences(FRAMEWORK_PREFERENCES, Context.MODE_PRIVATE);
        final String record = preference.getString(KEY_STARTUP_RECORD, null);
        LoggerFactory.getTraceLogger().info(TAG, "FrameworkInit. record=" + record);

        final long currentTime = System.currentTimeMillis();
        // A missing or empty record means no earlier unfinished start is on file, so this start
        // becomes the first entry.
        if (record == null || record.length() == 0) {
            // 起始记录
            preference.edit().putString(KEY_STARTUP_RECORD, String.valueOf(currentTime)).commit();

        } else {
            // 非起始记录，判断是否为异常启动
            final boolean anomalousStartup = isAnomalousStartup(record, currentTime);
            LoggerFactory.getTraceLogger().info(TAG, "isAnomalousStartup()=" + anomalousStartup);
            if (anomalousStartup) {
                // 禁用定时器触发
                ComponentUtils.setComponentDisable(context, SYS_EVENT_CHANGE_TRIGGER);

                // 取消已经注册的定时器
                final ComponentName taskExeService = new ComponentName(context.getPackageName(),
                        "com.alipay.mobile.command.engine.TaskExeService");
                Intent intent = new Intent().setComponent(taskExeService);
                intent.putExtra("trigger_type", "1");
                // AlarmManager.cancel only removes alarms whose PendingIntent matches this one.
                // The component and request code 0 must therefore stay in step with whatever
                // registered the alarm.
                PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarmMgr.cancel(pendingIntent);
            }

            // 记录此次启动时间
            preference.edit().putString(KEY_STARTUP_RECORD, currentTime + "," + record).commit();
        }
    }

    /**
     * 启动记录中的第二条启动时间距当前不超过1小时，即为异常启动
     */
    private boolean isAnomalousStartup(String record, long currentTime) {
        // The record excludes the current start, so strings[1] is the start before last. With
        // "7200000,5000000" at time 8000000, 8000000-5000000=3000000 ≤ 3600000 gives true, meaning
        // three starts within an hour. A one-entry record returns false, and a non-numeric second
        // field throws NumberFormatException.
        final String[] strings = record.split(",", 3);
        if (strings != null && strings.length >= 2) {
            final long lastStartTime = Long.parseLong(strings[1]);
            //所有的进出均在1小时以内，发生为异常
            if (currentTime - lastStartTime <= 3600000) return true;
        }
        return false;
    }

    @Override
    public void run() {
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        TaskScheduleService scheduleService = (TaskScheduleService) context
            .findServiceByInterface(TaskScheduleService.class.getName());
        scheduleService.schedule(new Runnable() {
            @Override
            public void run() {
                checkAnomalousStartup();
            }
        }, "check_Anomalous_Startup", 10, TimeUnit.SECONDS);
    }
}
