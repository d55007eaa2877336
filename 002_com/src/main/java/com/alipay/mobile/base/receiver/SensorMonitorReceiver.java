/*
 * Exits the app after it has sat in the background for 30 minutes while a sensor listener seems
 * active. startTime is the only state, shared across broadcasts: a USERLEAVEHINT broadcast sets
 * it, a BROUGHT_TO_FOREGROUND broadcast clears it, and each TIMER_AUTO_WAKEUP runs doCheckTask
 * against it. The check needs the app still in the background, either the sensorRegister log flag
 * or a live SensorThread, and the ENABLE_SENSOR_MONITOR config present and not "false". Only then
 * does it call MicroApplicationContext.exit().
 */
package com.alipay.mobile.base.receiver;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.support.v4.content.ContextCompat;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SensorMonitorReceiver extends BroadcastReceiver {

    private final static String TAG = SensorMonitorReceiver.class.getSimpleName();
    private final static String SENSOR_THREAD_NAME = "android.hardware.SystemSensorManager$SensorThread";
    private final static String SENSOR_THREAD_NAME_ALT = "android.hardware.SensorManager$SensorThread";
    private final static String CONFIG_KEY = "ENABLE_SENSOR_MONITOR";
    /**
     * Zero means no background period is being tracked. It is also reset once a check acts or
     * finds the app in front, so each leave hint allows at most one exit attempt.
     */
    private long startTime;//进入后台的时间

    private void doCheckTask() {
        LoggerFactory.getTraceLogger().debug(TAG, "doCheckTask, startTime="+startTime+",flag="+LoggerFactory.getLogContext().getContextParam("sensorRegister")+",pid="+Process.myPid());
        // With startTime at 0, wake-ups do nothing until the next USERLEAVEHINT.
        if (startTime > 0) {
            if(isBackgroundRunning()){
                // Example: the app left at T. A wake-up at T+20 min falls through and keeps
                // startTime, while one at T+31 min proceeds.
                if((System.currentTimeMillis() - startTime) >= TimeUnit.MINUTES.toMillis(30)) {
                    // A "true" sensorRegister flag skips the thread scan.
                    if("true".equals(LoggerFactory.getLogContext().getContextParam("sensorRegister")) || isSensorThreadRunning()) {
                        // Cleared before the config lookup, so a missing service or disabled
                        // config still ends tracking for this background period.
                        startTime = 0;
                        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
                        ConfigService configService = (ConfigService)context.findServiceByInterface(ConfigService.class.getName());
                        if(configService == null) {
                            //避免空指针异常
                            return;
                        }
                        String enable = configService.getConfig(CONFIG_KEY);
                        // A missing config counts as "false", so exiting is off by default. Any
                        // value other than "false" in any case, such as "true", enables it.
                        if(enable == null) {
                            enable = "false";
                        }

                        if(!"false".equalsIgnoreCase(enable)) {
                            LoggerFactory.getMonitorLogger().footprint(TAG, "kill process when SensorThreadRunning", null, null, null, null);
                            LoggerFactory.getTraceLogger().debug(TAG, "kill process when SensorThreadRunning");
                            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_FRAME", "BACK_EXIT_APP", "10000001", null);
                            // Both monitor reports are issued before exit(), the last call on this
                            // path.
                            context.exit();
                        }
                    }
                }
            } else {
                // The app is in front although no foreground broadcast arrived, so tracking stops.
                LoggerFactory.getTraceLogger().debug(TAG, "unregisterListener");
                startTime = 0;
            }

        }
    }

    /**
     * Returns true when the top task belongs to another package, when no task is returned, or on
     * any exception. It returns false only when GET_TASKS is denied or our package is on top, and
     * either case resets startTime in doCheckTask.
     */
    private boolean isBackgroundRunning() {
        try {
            Context context = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.GET_TASKS) == PackageManager.PERMISSION_DENIED) {
                LoggerFactory.getTraceLogger().error(TAG,"GET_TASKS PERMISSION_DENIED");
                return false;
            }
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks only for the single most recent task.
            List<ActivityManager.RunningTaskInfo> appProcesses = activityManager.getRunningTasks(1);
            if (appProcesses.isEmpty()) {
                return true;
            }
            return !appProcesses.get(0).topActivity.getPackageName().equals(context.getPackageName());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return true;
    }

    /**
     * Scans the names of all live threads for either SensorThread class name. It uses contains, so
     * longer names that include one also match.
     */
    private boolean isSensorThreadRunning() {
        Map<Thread,StackTraceElement[]> allThreads = Thread.getAllStackTraces();

        if(allThreads != null && !allThreads.isEmpty()){
            Set<Thread> threadSet = allThreads.keySet();
            for (Iterator iterator = threadSet.iterator(); iterator.hasNext();) {
                Thread thread = (Thread)iterator.next();
                String threadName = thread.getName();
                if(threadName != null && (threadName.contains(SENSOR_THREAD_NAME) || threadName.contains(SENSOR_THREAD_NAME_ALT))) {
                    LoggerFactory.getTraceLogger().debug(TAG, "sensor thread:" + threadName);
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // The two framework actions are compared ignoring case, while TIMER_AUTO_WAKEUP must
            // match exactly.
            if("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(intent.getAction())) {
                // Every leave hint restarts the 30-minute window from now.
                startTime = System.currentTimeMillis();
            }else if("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND".equalsIgnoreCase(intent.getAction())) {
                if(startTime > 0) {
                    LoggerFactory.getTraceLogger().debug(TAG, "resetTime:"+startTime);
                    startTime = 0;
                }
            }
            else if("com.alipay.mobile.TIMER_AUTO_WAKEUP".equals(intent.getAction())) {
                try {
                    // Exceptions from the check are logged rather than thrown out of onReceive.
                    doCheckTask();
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
            }
        }
    }
}
