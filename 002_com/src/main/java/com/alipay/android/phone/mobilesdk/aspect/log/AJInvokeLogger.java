/*
 * Records how app code uses files, permissions, sensors and services as behaviour events, doing
 * the bookkeeping on one background thread. The shared instance from get() captures the caller's
 * stack trace and background state on the calling thread, plus the current page for permissions,
 * then hands a task object to the executor. Those tasks share this object's records map, prefs and
 * flameout fields. They load the map from shared preferences on first run, drop repeats seen
 * within flameoutInterval, and persist the map through saveRecords. Once the map reaches
 * sMaxRecordSize entries, a task sets flameoutTime, and each log method then returns without
 * queueing anything until the interval has passed.
 */
package com.alipay.android.phone.mobilesdk.aspect.log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * AspectJ invoke info logger
 * 
 */
public final class AJInvokeLogger {

    /**
     * Used as the seed id for every event queued by logPermissionUsage; the other log methods take
     * their type from the caller.
     */
    public static final String TYPE_PERMISSION_USAGE = "PermissionUsage";

    public static final String TAG = "AJInvokeLogger";

    /**
     * business type
     */
    public static final String BIZ_TYPE = "PermissionGuide";

    /**
     * Entry count at which a task starts a flameout, checked after expired entries are pruned; it
     * is public and non-final, so a new value applies from the next check.
     */
    public static int sMaxRecordSize = 500;

    /**
     * This the executor that records spot monitoring task.
     */
    private Executor executor ;

    /**
     * prefix of sp file name
     */
    public static final String SP_FILE_PREFIX = "AjLog-";

    /**
     * Key of spot monitor records
     */
    public static final String KEY_AJ_LOG_RECORDS = "aj_log_records";

    /**
     * Key of spot monitor flame out time
     */
    public static final String KEY_AJ_LOG_FLAMEOUT_TIME = "aj_log_flameout_time";

    /**
     * shared preferences instance
     */
    SharedPreferences prefs;

    /**
     * records to control spot monitor behaves. key is built from type and source while value is time.
     */
    Map records;

    /**
     * time of the last records save
     */
    private long lastSaveTime = -1;

    /**
     * time at which monitoring flamed out because the records grew too large.
     */
    volatile long flameoutTime = -1;

    /**
     * flameout interval, default is 1 day
     */
    volatile long flameoutInterval = TimeUnit.DAYS.toMillis(1);


    /**
     * Volatile so the double-checked locking in get() publishes a fully constructed instance to
     * other threads.
     */
    private static volatile AJInvokeLogger instance;

    public static AJInvokeLogger get() {
        if (instance == null) {
            synchronized (AJInvokeLogger.class) {
                if (instance == null) {
                    instance = new AJInvokeLogger();
                }
            }
        }
        return instance;
    }

    /**
     * private constructor
     */
    private AJInvokeLogger() {
        // With zero core threads, a maximum of one and an unbounded queue, at most one worker
        // exists. It starts when a task arrives, runs queued tasks one at a time so they never
        // touch records concurrently, and ends after 60 seconds idle.
        executor = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(),
                new LoggerThreadFactory(this));
    }

    /**
     * convert stackTraceElement to string
     */
    private static String stackTraceToString(StackTraceElement[] elements) {
        StringBuilder sb = new StringBuilder();
        // Null or empty input yields an empty string and null frames are skipped; each remaining
        // frame becomes one tab-indented "at" line ending in a newline.
        if (elements != null && elements.length > 0) {
            for (StackTraceElement element : elements) {
                if (element != null) {
                    sb.append("\tat ").append(element.toString()).append('\n');
                }
            }
        }
        return sb.toString();
    }

    /**
     * ensure prefs instance
     */
    final void ensurePrefs() {
        if (prefs == null) {
            // The file name carries the process alias, so each process keeps its own records and
            // flameout time.
            String prefName = SP_FILE_PREFIX + LoggerFactory.getProcessInfo().getProcessAlias();
            prefs = LoggerFactory.getLogContext().getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        }
    }

    /**
     * save records to shared preferences
     * @param immediate save even if the last save was less than 10s ago
     */
    void saveRecords(boolean immediate) {
        try {
            // An empty or not yet loaded map writes nothing, leaving whatever JSON was stored
            // before in place.
            if (records != null && !records.isEmpty()) {
                long now = System.currentTimeMillis();
                // Example: with lastSaveTime 100000 and now 105000 the gap is 5000 ms, so a
                // non-immediate save returns; the initial -1 lets the first save through.
                if (!immediate && Math.abs(now - lastSaveTime) < 10000) {
                    // do not save too frequently, 10s min interval
                    return;
                }
                // Stamped before writing, so a save that then fails still holds off non-immediate
                // saves for 10 seconds.
                lastSaveTime = now;
                ensurePrefs();
                String jsonObject = JSONObject.toJSONString(records);
                // commit() writes synchronously on the calling thread; any failure is caught below
                // and only logged.
                prefs.edit().putString(KEY_AJ_LOG_RECORDS, jsonObject).commit();
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
    }

    /**
     * check if is within flameout time
     */
    boolean isWithinFlameout(long now) {
        // A value of -1 means no flameout. Example with the default interval of 86,400,000 ms:
        // flameoutTime 1,000,000 and now 50,000,000 differ by 49,000,000, so this returns true and
        // log calls are dropped. Because of abs, a flameout time in the future also counts as
        // active.
        return (flameoutTime >= 0 && Math.abs(now - flameoutTime) < flameoutInterval);
    }

    /**
     * 获取当前页面
     *
     * @return String page name
     *
     */
    private static String currentPageName() {
        try {
            // Processes that are neither main nor lite report "NonUI" without looking up an
            // activity.
            if (!LoggerFactory.getProcessInfo().isMainProcess()
                    && !LoggerFactory.getProcessInfo().isLiteProcess()) {
                return "NonUI";
            }
            LauncherApplicationAgent launcher = LauncherApplicationAgent.getInstance();
            if (launcher == null) {
                return "Error-NULL_CONTEXT";
            }
            if (launcher.getMicroApplicationContext() == null) {
                return "Error-NULL_CONTEXT";
            }
            final WeakReference<Activity> top = launcher.getMicroApplicationContext().getTopActivity();
            if (top != null && top.get() != null) {
                return top.get().getClass().getCanonicalName();
            }
            else {
                return "Error-NULL_ACTIVITY";
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
        return "Error-UNKNOWN";
    }

    /**
     * log file usage
     */
    public final void logFileUsage(String type, File file) {
        try {
            long now = System.currentTimeMillis();
            // flameoutTime is loaded from prefs only by the first task that runs, so calls made
            // before then are not blocked by a flameout stored earlier.
            if (!isWithinFlameout(now)) {
                // A null file throws here; the catch below only logs it and nothing is queued.
                String filePath = file.getAbsolutePath();
                // The trace is taken on the caller's thread because the worker thread's stack
                // would not show who used the file; it also contains this logger's own frames.
                String stackTraces = stackTraceToString(Thread.currentThread().getStackTrace());
                boolean isBackground = TianyanLoggingStatus.isMonitorBackground();
                // now travels with the task, so dedup and flameout in the task use the call time
                // rather than the time the task runs.
                executor.execute(new FileUsageTask(this, type, filePath, stackTraces, isBackground, now));
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
    }

    /**
     * log permission usage
     * @param permission the permission used
     */
    public final void logPermissionUsage(String permission) {
        // Null or empty permissions are rejected before any work, whereas the other log methods
        // rely on their catch blocks.
        if (TextUtils.isEmpty(permission)) {
            LoggerFactory.getTraceLogger().error(TAG, "Log permission usage error");
            return;
        }
        try {
            long now = System.currentTimeMillis();
            if (!isWithinFlameout(now)) {
                String stackTraces = stackTraceToString(Thread.currentThread().getStackTrace());
                // The page is looked up here rather than in the task so it names the activity on
                // top at the moment of use; its error strings enter the dedup key like any real
                // page name.
                String pageId = currentPageName();
                boolean isBackground = TianyanLoggingStatus.isMonitorBackground();
                executor.execute(new PermissionUsageTask(this, TYPE_PERMISSION_USAGE, permission, stackTraces, pageId, isBackground, now));
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
    }

    /**
     * log sensor usage
     */
    public final void logSensorUsage(String type, int sensorType, Sensor sensor) {
        try {
            long now = System.currentTimeMillis();
            if (!isWithinFlameout(now)) {
                String stackTraces = stackTraceToString(Thread.currentThread().getStackTrace());
                boolean isBackground = TianyanLoggingStatus.isMonitorBackground();
                // A null sensor is recorded under the name "*"; sensorType is passed separately
                // and widened to long by the task.
                executor.execute(new SensorUsageTask(this, type, sensorType, stackTraces, sensor == null ? "*" : sensor.getName(), isBackground, now));
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
    }

    /**
     * log service usage
     */
    public final void logService(String type, Intent intent) {
        try {
            long now = System.currentTimeMillis();
            if (!isWithinFlameout(now)) {
                String stackTraces = stackTraceToString(Thread.currentThread().getStackTrace());
                boolean isBackground = TianyanLoggingStatus.isMonitorBackground();
                // The intent's string form is taken now; a null intent throws here and is only
                // logged.
                executor.execute(new ServiceUsageTask(this, type, intent.toString(), stackTraces, isBackground, now));
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
    }

}
