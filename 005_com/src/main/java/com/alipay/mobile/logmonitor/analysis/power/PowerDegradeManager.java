/*
 * Decides whether the app should cut its own power use, and does so by ending its processes.
 * evaluateSipper checks one consumer's drain share and its Wi-Fi scan, sensor and CPU times
 * against fixed thresholds, and ORs matching bits into degradeFlags. checkPowerDegrade later reads
 * those bits. If this app's task is on top, it only clears them; otherwise it may broadcast a
 * Wi-Fi scan degrade action and then kills the package's main process. The single instance from
 * getInstance carries the flags between the two calls.
 */
package com.alipay.mobile.logmonitor.analysis.power;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.logmonitor.util.UserDiagnostician;
import com.alipay.mobile.logmonitor.util.sensor.SensorDiagnosis;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功耗降级处理管理类
 */
public class PowerDegradeManager {

    private Context context;
    private int degradeFlags;
    /**
     * Bit values combined in degradeFlags are 1 for Wi-Fi scan, 2 for sensor and 4 for long CPU
     * use; Wi-Fi plus long use gives 5.
     */
    private static int wifiScanFlag = 1;
    private static int sensorFlag = 2;
    private static int longUsageFlag = 4;
    static final String logTag = PowerDegradeManager.class.getSimpleName();
    private static String wifiScanActionSuffix = ".action.degrade.power.wifiscan";
    private static long minWifiScanTime = 1000 * 1000;
    /**
     * One hour is 3,600,000 ms, compared against BatterySipper.sensorTime.
     */
    private static long sensorTimeThreshold = TimeUnit.HOURS.toMillis(1); // 1 hour
    private static PowerDegradeManager instance = null;

    private PowerDegradeManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is stored; later calls return the same instance and ignore
     * their argument.
     */
    public static PowerDegradeManager getInstance(Context context) {
        synchronized (PowerDegradeManager.class) {
            if (instance == null) {
                instance = new PowerDegradeManager(context);
            }
            return instance;
        }
    }

    /**
     * Always kills the process named after the package. With stopByAnr true it also logs, flushes
     * logs and ends the calling process with exit code 10.
     */
    private void killApp(boolean stopByAnr) {
        // kill process
        int pid = findProcessPid(context, context.getApplicationContext().getPackageName());
        if (pid != -1) {
            Process.killProcess(pid);
        }
        if (stopByAnr) {
            LoggerFactory.getTraceLogger().warn(logTag, "killProcess now !");
            LoggerFactory.getLogContext().flush(true);
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

    /**
     * Returns -1 when no running process name matches, ignoring case, or when anything throws,
     * such as on a null process list.
     */
    private static int findProcessPid(Context context, String processName) {
        int pid = -1;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<RunningAppProcessInfo> procList = am.getRunningAppProcesses();
            for (RunningAppProcessInfo aInfo : procList) {
                if (aInfo.processName.equalsIgnoreCase(processName)) {
                    pid = aInfo.pid;
                    break;
                }
            }
        } catch (Throwable e) {
        }
        return pid;
    }

    /**
     * @return true unless the top task belongs to this application
     */
    private boolean isRunningInBackground() {
        try {
            int result = context.checkCallingOrSelfPermission(Manifest.permission.GET_TASKS);
            // Without GET_TASKS the top task cannot be read, so the app counts as background and
            // degradation goes ahead; an exception below is treated the same way.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> forgroundActivities = activityManager
                    .getRunningTasks(1);
            if (forgroundActivities.isEmpty()) {
                return true;
            }
            RunningTaskInfo currentTask = forgroundActivities.get(0);
            ComponentName currentActivity = currentTask.topActivity;
            return !currentActivity.getPackageName().equals(context.getPackageName());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(logTag, e);
        }
        return true;
    }

    /**
     * check if need to degrade
     */
    public final void checkPowerDegrade() {
        synchronized (this) {
            if (degradeFlags > 0) {
                LoggerFactory.getTraceLogger().warn(logTag,
                        "checkPowerDegrade:" + degradeFlags);
                // 应用是否在前台，只在后台才降级
                boolean isBackgroundRunning = isRunningInBackground();
                if (!isBackgroundRunning) {
                    // In the foreground the flags are dropped rather than kept, so a later check
                    // acts only on bits that later evaluations set again.
                    degradeFlags = 0;
                    LoggerFactory.getTraceLogger().warn(logTag,
                            "isBackgroundRunning:" + isBackgroundRunning);
                    return;
                }

                boolean stopByAnr = true;
                // The long-usage bit selects the immediate path. With flags 5, only the main
                // process is killed at once. With flags 2 alone, the code sleeps 60 seconds, then
                // kills the main process and exits the calling process.
                if ((degradeFlags & longUsageFlag) != 0) {
                    stopByAnr = false;
                }

                if ((degradeFlags & wifiScanFlag) != 0) {
                    // ask for wifi scanning to be degraded
                    Intent intent = new Intent();
                    intent.setAction(context.getPackageName() + wifiScanActionSuffix);
                    context.sendBroadcast(intent);
                }
                degradeFlags = 0;
                if (stopByAnr) {
                    try {
                        // The sleep holds this object's lock, so other checkPowerDegrade calls
                        // wait up to 60 seconds.
                        Thread.sleep(TimeUnit.SECONDS.toMillis(60));
                    } catch (Exception e) {
                        // ignore
                    } finally {
                        // Placed in finally so the kill still happens if the sleep is interrupted.
                        killApp(stopByAnr);
                    }
                } else {
                    killApp(stopByAnr);
                }
            }
        }
    }

    /**
     * check BatterySipper to see if need to degrade
     *
     * @param percent percent of power usage
     * @param sipper the BatterySipper to check
     */
    public final void evaluateSipper(float percent, BatterySipper sipper) {
        if (sipper == null) {
            return;
        }

        // if process uses at least 30%, scans wifi long enough and its value is at least 50000, degrade wifi scan
        if (percent >= 30 && sipper.wifiScanningTime >= minWifiScanTime && sipper.value >= 50000) {
            // Bits only accumulate here; only checkPowerDegrade clears them.
            degradeFlags = degradeFlags | wifiScanFlag;
        }

        // if process use more than 30% and sensor time reaches 1 hour, dump sensor data
        if (percent >= 30 && sipper.sensorTime >= sensorTimeThreshold) {
            degradeFlags = degradeFlags | sensorFlag;
            // The diagnosis and broadcast run on every qualifying call, even when the sensor bit
            // is already set.
            SensorDiagnosis diagnosis = new SensorDiagnosis();
            diagnosis.diagnose(context);
            if (UserDiagnostician.isWalletProcessRunning(context)) {
                Intent intent = new Intent("monitor.action.dump.sensor");
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            } else {
                LoggerFactory.getTraceLogger().info(logTag, " Wallet process in not runnning.");
            }
        }

        // 30 minutes is 1,800,000 ms of CPU time, checked against a lower 20 percent share than
        // the other tests.
        if (percent >= 20 && sipper.cpuTime >= TimeUnit.MINUTES.toMillis(30)) {
            degradeFlags = degradeFlags | longUsageFlag;
        }

        // This test also sees bits left from earlier calls, so the message can name a sipper that
        // set no new bit.
        if (degradeFlags > 0) {
            String msg = "degradeActionFlag is " + degradeFlags + " caused by " + sipper;
            LoggerFactory.getTraceLogger().warn(logTag, msg);
            LoggerFactory.getMonitorLogger().footprint(logTag, msg, null, null, null, null);
        }
    }
}
