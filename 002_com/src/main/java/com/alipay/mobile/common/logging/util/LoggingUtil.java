package com.alipay.mobile.common.logging.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers for writing log records: fields are joined by ',' (a ',' inside a value becomes a
 * space), extra pairs are "key=value" joined by '^'.
 */
public class LoggingUtil {

    public static void appendParam(StringBuilder sb, String value) {
        sb.append(',');
        if (value != null) {
            sb.append(value.replace(',', ' '));
        }
    }

    public static void appendExtParam(StringBuilder sb, Map<String, String> params) {
        sb.append(',');
        if (params == null || params.isEmpty()) {
            return;
        }
        boolean first = true;
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!first) {
                sb.append('^');
            }
            first = false;
            sb.append(e.getKey()).append('=');
            if (e.getValue() != null) {
                sb.append(e.getValue().replace(',', ' '));
            }
        }
    }

    /**
     * The time now as "yyyy-MM-dd HH:mm:ss:SSS".
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US).format(new Date());
    }

    public static String throwableToString(Throwable t) {
        if (t == null) {
            return null;
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static boolean isDebuggable(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The class name of the activity on top of this app's task, or null.
     */
    @SuppressWarnings("deprecation")
    public static String getTopActivity() {
        try {
            Context context = LoggerFactory.getLogContext().getApplicationContext();
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
                return tasks.get(0).topActivity.getClassName();
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("LoggingUtil", e);
        }
        return null;
    }
}
