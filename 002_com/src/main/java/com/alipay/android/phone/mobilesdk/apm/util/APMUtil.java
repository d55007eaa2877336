package com.alipay.android.phone.mobilesdk.apm.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;
import java.util.Map;

/**
 * Shared helpers of the APM monitors: the cached application, the APM preferences, the switches
 * kept there, memory and activity stack figures, and reporting through the monitor logger.
 */
public class APMUtil {
    private static final String TAG = "APMUtil";
    private static final String PREFS_NAME = "apm-configurations";

    /** The application, cached when APM is bound to it. */
    public static Application application;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static Context context() {
        return application != null ? application : appContext;
    }

    private static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private static boolean getSwitch(String key, boolean defValue) {
        Context context = context();
        if (context == null) {
            return defValue;
        }
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

    /** Whether smoothness statistics are limited to a number of rounds a day. */
    public static boolean isRateLimited() {
        return getSwitch("apm_rate_limited", true);
    }

    /** Whether memory leak detection is switched off. */
    public static boolean isDetectionDisabled() {
        return getSwitch("apm_leak_detection_disabled", false);
    }

    /** StrictMode detection runs in debuggable builds unless switched. */
    public static boolean isStrictModeEnabled() {
        return getSwitch("apm_strict_mode", isDebuggable(context()));
    }

    /** Bytes allocated in the Java heap. */
    public static long getDalvikHeapAlloc() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.totalMemory() - runtime.freeMemory();
    }

    /** The activities of the running tasks, top first, joined with the separator. */
    public static String getActivityStack(Context context, String separator) {
        StringBuilder builder = new StringBuilder();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
            if (tasks != null) {
                for (ActivityManager.RunningTaskInfo task : tasks) {
                    if (task.topActivity == null
                            || !context.getPackageName().equals(task.topActivity.getPackageName())) {
                        continue;
                    }
                    if (builder.length() > 0) {
                        builder.append(separator);
                    }
                    builder.append(task.topActivity.getClassName());
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "getActivityStack", e);
        }
        return builder.toString();
    }

    public static void report(String type, String subType, Map<String, String> params) {
        LoggerFactory.getMonitorLogger().apm(type, subType, null, params);
    }
}
