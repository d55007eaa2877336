package com.alipay.mobile.quinox.utils;

import java.util.Map;

/**
 * Dumps the stacks of all live threads, the main thread first.
 */
public class ThreadDumpUtil {
    private static final String TAG = "ThreadDumpUtil";

    public static String getThreadsStackTrace() {
        StringBuilder sb = new StringBuilder();
        Map<Thread, StackTraceElement[]> traces = Thread.getAllStackTraces();
        Thread main = android.os.Looper.getMainLooper().getThread();
        StackTraceElement[] mainTrace = traces.remove(main);
        if (mainTrace != null) {
            append(sb, main, mainTrace);
        }
        for (Map.Entry<Thread, StackTraceElement[]> entry : traces.entrySet()) {
            append(sb, entry.getKey(), entry.getValue());
        }
        return sb.toString();
    }

    private static void append(StringBuilder sb, Thread thread, StackTraceElement[] trace) {
        sb.append('"').append(thread.getName()).append("\" tid=").append(thread.getId())
                .append(' ').append(thread.getState()).append('\n');
        for (StackTraceElement element : trace) {
            sb.append("\tat ").append(element).append('\n');
        }
        sb.append('\n');
    }

    public static void logAllThreadsTraces() {
        TraceLogger.w(TAG, getThreadsStackTrace());
    }
}
