/*
 * Schedules launcher start-up plus a check for repeated restarts, and runs the splash time check
 * right away. Each framework start prepends its timestamp to a comma-separated record in
 * framework_preferences. Only ClientStartedTask clears that record. When the start before the
 * previous one lies within the last hour, checkAnomalousStartup cancels the timed wake-up alarm of
 * TaskExeService. run itself returns at once, and the check happens on TaskScheduleService about
 * nine seconds later.
 */
package com.alipay.mobile.base.poweroptimize;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alipay.android.launcher.service.LauncherService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.quinox.splash.SplashTimeCutter;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;

import java.util.concurrent.TimeUnit;

public class FrameworkInitTask implements Runnable {
    static final String TAG = "PowerOptimize";
    static final String FRAMEWORK_PREFERENCES = "framework_preferences";
    static final String KEY_STARTUP_RECORD = "key_process_startup_record";

    final void checkAnomalousStartup() {
        Context context = AlipayApplication.getInstance().getApplicationContext();
        SharedPreferences sp = SharedPreferenceUtil.getInstance().getSharedPreferences(context,FRAMEWORK_PREFERENCES,Context.MODE_PRIVATE);
        String record = sp.getString(KEY_STARTUP_RECORD, null);
        LoggerFactory.getTraceLogger().info(TAG, "FrameworkInit. record=" + record);
        long now = System.currentTimeMillis();
        // A null or empty record means no start since the client last cleared the key, so there is
        // nothing to compare against.
        if(record != null && record.length() != 0){
            boolean result = isAnomalousStartup(record, now);
            LoggerFactory.getTraceLogger().info(TAG, "isAnomalousStartup()=" + result);
            if(result){
                //异常启动时取消 TaskExeService 的定时唤醒
                Intent i = new Intent().setComponent(new ComponentName(context.getPackageName(), "com.alipay.mobile.command.engine.TaskExeService"));
                i.putExtra("trigger_type", "1");
                // AlarmManager.cancel removes alarms whose PendingIntent matches this one by
                // component and request code 0. The extra does not take part in that match.
                PendingIntent pendingIntent = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager aMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                aMgr.cancel(pendingIntent);
            }
            // Prepending keeps the newest timestamp first. Index 1 of the old string is therefore
            // the start before the previous one.
            sp.edit().putString(KEY_STARTUP_RECORD, now + "," + record).commit();
        }else{
            sp.edit().putString(KEY_STARTUP_RECORD, String.valueOf(now)).commit();
        }
    }

    private boolean isAnomalousStartup(String appStartTimeIncludePid, long now) {
        // The limit of 3 yields at most three pieces, and everything past the second comma stays
        // unparsed in the third. A one-entry record gives length 1 and never counts as anomalous.
        String[] pidAppTimestamp = appStartTimeIncludePid.split(",", 3);
        if(pidAppTimestamp != null && pidAppTimestamp.length >= 2){
            // Example: the old record holds starts 20 and 40 minutes ago, so index 1 is 40 minutes
            // ago. 40 minutes is at most 60, so the result is true. That means three starts in
            // under an hour without the client clearing the record.
            return now - Long.parseLong(pidAppTimestamp[1]) <= TimeUnit.HOURS.toMillis(1);
        }
        return false;
    }

    @Override
    public void run() {
        Object serviceObject = AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        TaskScheduleService taskScheduleService = (TaskScheduleService) serviceObject;
        // The 5-second delay plus the 4-second sleep below put the check at least nine seconds
        // after run.
        taskScheduleService.schedule(new Runnable() {
            @Override
            public void run() {
                // Each step catches its own Throwable, so a failing launcher start still lets the
                // sleep and the check run.
                try{
                    LauncherService.startLauncherService();
                }catch(Throwable t){
                    LoggerFactory.getTraceLogger().warn(TAG, t);
                }
                try{
                    Thread.sleep(4000);
                }catch (Throwable e){
                    LoggerFactory.getTraceLogger().warn(TAG, e);
                }

                checkAnomalousStartup();

            }
        },"initLauncherService->check_Anomalous_Startup", 5, TimeUnit.SECONDS);

        // Runs immediately on the calling thread and does not wait for the scheduled task.
        SplashTimeCutter.checkCutTime();

    }

}
