package com.alipay.mobile.quinox.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Quinox's way to the logging SDK's monitor. Quinox starts before the SDK's bundle is loaded, so
 * every report goes through reflection on its LoggerFactory; what can't be reported is written to
 * the trace log instead. The cu methods keep the launch and exception records of the continuous
 * crash check in SharedPreferences.
 */
public class MonitorLogger {
    private static final String TAG = "MonitorLogger";
    public static final String MONITORPOINT_IGNORE_CRASH = "MONITORPOINT_IGNORE_CRASH";
    public static final String MONITORPOINT_PERFORMANCE = "performance";
    private static final String LOGGER_FACTORY = "com.alipay.mobile.common.logging.api.LoggerFactory";
    private static final String PERFORMANCE_BUILDER = "com.alipay.mobile.common.logging.api.monitor.Performance$Builder";
    private static final String CU_PREFERENCES = "quinox_monitor_cu";
    private static final String KEY_LAUNCH_TIMES = "launch_times";
    private static final String KEY_EXCEPTION = "exception_";
    private static final int MAX_LAUNCH_TIMES = 3;

    private static Class<?> sLoggerFactory;

    private static Class<?> loggerFactory() throws ClassNotFoundException {
        if (sLoggerFactory == null) {
            sLoggerFactory = Class.forName(LOGGER_FACTORY);
        }
        return sLoggerFactory;
    }

    private static Object staticCall(String method) throws Exception {
        return loggerFactory().getMethod(method).invoke(null);
    }

    private static Object call(Object target, String method, Class<?>[] types, Object... args) throws Exception {
        Method m = target.getClass().getMethod(method, types);
        m.setAccessible(true);
        return m.invoke(target, args);
    }

    private static Object monitor() throws Exception {
        return staticCall("getMonitorLogger");
    }

    private static Object logContext() throws Exception {
        return staticCall("getLogContext");
    }

    /**
     * Looks the SDK up once the launcher has initialized it.
     */
    public static void init() {
        try {
            loggerFactory();
        } catch (Throwable t) {
            TraceLogger.w(TAG, "logging sdk not found", t);
        }
    }

    public static void exception(String bizType, Throwable throwable, String extra) {
        TraceLogger.w(TAG, "exception: " + bizType + ", " + extra, throwable);
        Map<String, String> params = new HashMap<String, String>();
        if (extra != null) {
            params.put("extra", extra);
        }
        apm("Quinox", bizType, throwable, params);
    }

    public static void exception(Throwable throwable, String extra) {
        exception("Quinox", throwable, extra);
    }

    /**
     * Reports an uncaught crash.
     */
    public static void sendCrash(Throwable throwable) {
        sendCrash("MONITORPOINT_CRASH", throwable, null);
    }

    /**
     * Reports a crash under the named ExceptionID of the SDK (MONITORPOINT_CRASH,
     * MONITORPOINT_IGNORE_CRASH, ...).
     */
    public static void sendCrash(String exceptionId, Throwable throwable, Map<String, String> params) {
        TraceLogger.e(TAG, "crash: " + exceptionId, throwable);
        try {
            Class<?> idClass = Class.forName("com.alipay.mobile.common.logging.api.monitor.ExceptionID");
            Object monitor = monitor();
            Method crash = monitor.getClass().getMethod("crash", idClass, Throwable.class, Map.class);
            crash.invoke(monitor, idClass.getField(exceptionId).get(null), throwable, params);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "sendCrash failed", t);
        }
    }

    public static void apm(String type, String subType, Throwable throwable, Map<String, String> params) {
        try {
            call(monitor(), "apm", new Class[]{String.class, String.class, Throwable.class, Map.class},
                    type, subType, throwable, params);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "apm " + type + "/" + subType + " not reported", t);
        }
    }

    public static void footprint(String bizType, String subType) {
        footprint(bizType, subType, null, null, null, null);
    }

    public static void footprint(String bizType, String subType, String param1, String param2, String param3,
                                 Map<String, String> params) {
        try {
            call(monitor(), "footprint", new Class[]{String.class, String.class, String.class, String.class,
                    String.class, Map.class}, bizType, subType, param1, param2, param3, params);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "footprint " + bizType + "/" + subType + " not reported", t);
        }
    }

    public static void mtBizReport(String bizName, String subName, String failCode) {
        mtBizReport(bizName, subName, failCode, null);
    }

    public static void mtBizReport(String bizName, String subName, String failCode, Map<String, String> params) {
        try {
            call(monitor(), "mtBizReport", new Class[]{String.class, String.class, String.class, Map.class},
                    bizName, subName, failCode, params);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "mtBizReport " + bizName + "/" + subName + "/" + failCode + " not reported", t);
        }
    }

    /**
     * A new Performance.Builder of the SDK, or null without the SDK.
     */
    public static Object createPerformanceBuilderObject() {
        try {
            return Class.forName(PERFORMANCE_BUILDER).newInstance();
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
            return null;
        }
    }

    /**
     * Fills the builder and returns the Performance it builds, or null.
     */
    public static Object invokePerformanceBuilder(Object builder, String subType, String param1, String param2,
                                                  String param3, Map<String, String> extParams) {
        if (builder == null) {
            return null;
        }
        try {
            Class<?>[] one = new Class[]{String.class};
            call(builder, "setSubType", one, subType);
            call(builder, "setParam1", one, param1);
            call(builder, "setParam2", one, param2);
            call(builder, "setParam3", one, param3);
            if (extParams != null) {
                for (Map.Entry<String, String> entry : extParams.entrySet()) {
                    call(builder, "addExtParam", new Class[]{String.class, String.class}, entry.getKey(), entry.getValue());
                }
            }
            return call(builder, "build", new Class[0]);
        } catch (Throwable t) {
            TraceLogger.w(TAG, t);
            return null;
        }
    }

    public static void performance(Object performance) {
        performance(MONITORPOINT_PERFORMANCE, performance);
    }

    /**
     * Reports a Performance made by invokePerformanceBuilder under the monitor point.
     */
    public static void performance(String monitorPoint, Object performance) {
        if (performance == null) {
            return;
        }
        try {
            call(monitor(), "performance", new Class[]{String.class, performance.getClass()}, monitorPoint, performance);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "performance not reported", t);
        }
    }

    public static void flush(boolean sync) {
        try {
            call(logContext(), "flush", new Class[]{boolean.class}, sync);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "flush failed", t);
        }
    }

    public static void upload(String logCategory) {
        try {
            call(logContext(), "upload", new Class[]{String.class}, logCategory);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "upload failed", t);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> bizExternParams() throws Exception {
        return (Map<String, String>) call(logContext(), "getBizExternParams", new Class[0]);
    }

    public static void putBizExternParams(String key, String value) {
        try {
            bizExternParams().put(key, value);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "putBizExternParams " + key + " failed", t);
        }
    }

    public static String getBizExternParams(String key) {
        try {
            return bizExternParams().get(key);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "getBizExternParams " + key + " failed", t);
            return null;
        }
    }

    /**
     * Records the names of the bundles updated in this launch with the logs.
     */
    public static void updateUpdateBundleKeysToLog(Set keys) {
        putBizExternParams("updateBundles", keys == null ? "" : TextUtils.join(",", keys));
    }

    public static void notifyClientEvent(String event, Object param) {
        try {
            call(logContext(), "notifyClientEvent", new Class[]{String.class, Object.class}, event, param);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "notifyClientEvent " + event + " failed", t);
        }
    }

    public static String getClientStatus() {
        try {
            return (String) call(logContext(), "getClientStatus", new Class[]{boolean.class, boolean.class, String.class},
                    true, false, null);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "getClientStatus failed", t);
            return null;
        }
    }

    /**
     * Has the SDK trace the native crash of the last launch.
     */
    public static void traceNativeCrash() {
        try {
            call(logContext(), "traceNativeCrash", new Class[]{String.class, String.class, boolean.class}, null, null, true);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "traceNativeCrash failed", t);
        }
    }

    /**
     * Why this process was started, as the SDK's process info tells it.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, String> getStartupReason() {
        try {
            Object processInfo = staticCall("getProcessInfo");
            return (Map<String, String>) call(processInfo, "getStartupReason", new Class[0]);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "getStartupReason failed", t);
            return null;
        }
    }

    /**
     * Has the startup reason worked out early, while the starting intent is still known.
     */
    public static void prepareStartupReason() {
        getStartupReason();
    }

    /**
     * The data uri of the intent that started this process, if any.
     */
    public static Uri getStartupData() {
        Map<String, String> reason = getStartupReason();
        String data = reason == null ? null : reason.get("Data");
        return TextUtils.isEmpty(data) ? null : Uri.parse(data);
    }

    private static SharedPreferences cu(Context context) {
        return SharedPreferenceUtil.getInstance().getSharedPreferences(context, CU_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Keeps the last three launch times, oldest first.
     */
    public static void cuRecordNewLaunchTime(Context context, long launchTime) {
        List<Long> times = cuGetLaunchTimes(context);
        times.add(launchTime);
        while (times.size() > MAX_LAUNCH_TIMES) {
            times.remove(0);
        }
        cu(context).edit().putString(KEY_LAUNCH_TIMES, TextUtils.join(",", times)).commit();
    }

    public static List<Long> cuGetLaunchTimes(Context context) {
        List<Long> times = new ArrayList<Long>();
        String saved = cu(context).getString(KEY_LAUNCH_TIMES, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String time : saved.split(",")) {
                try {
                    times.add(Long.parseLong(time));
                } catch (NumberFormatException e) {
                    TraceLogger.w(TAG, e);
                }
            }
        }
        return times;
    }

    /**
     * Counts an exception of this type for the continuous crash check.
     */
    public static void cuRecordException(Context context, String type) {
        SharedPreferences sp = cu(context);
        sp.edit().putInt(KEY_EXCEPTION + type, sp.getInt(KEY_EXCEPTION + type, 0) + 1).commit();
    }

    /**
     * Forgets the counted exceptions of this type, or of every type when it is null.
     */
    public static void cuClearException(Context context, String type) {
        SharedPreferences sp = cu(context);
        SharedPreferences.Editor editor = sp.edit();
        if (type != null) {
            editor.remove(KEY_EXCEPTION + type);
        } else {
            for (String key : sp.getAll().keySet()) {
                if (key.startsWith(KEY_EXCEPTION)) {
                    editor.remove(key);
                }
            }
        }
        editor.commit();
    }
}
