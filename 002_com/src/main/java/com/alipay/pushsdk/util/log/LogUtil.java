/*
 * A static logging front end. Each level method checks CAN_LOG and, if isShowTrace is set,
 * captures a caller trace into LogTrace. dispatchLog then builds the message, and writeLog
 * forwards it to TraceLoggerUtil with LogPrefix as the tag. LogTrace is written by captureTrace
 * and read by the next dispatchLog, so trace and message match only when those calls run back to
 * back. Levels run from 1 (error) to 5 (detail), matching TraceLoggerUtil's switch.
 */
package com.alipay.pushsdk.util.log;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "push_";
    public static boolean CAN_LOG = true;
    public static boolean CONFIGURE_ENABLE = true;
    public static boolean isShowTrace = false;
    public static int LOG_LEVEL = 1;
    public static int LOG_LEVEL_ERROR = 1;
    public static int LOG_LEVEL_WARNING = 2;
    public static int LOG_LEVEL_INFO = 3;
    public static int LOG_LEVEL_DEBUG = 4;
    public static int LOG_LEVEL_DETAIL = 5;
    public static String Cname = "";
    public static String Mname = "";
    public static int bgState = 0;
    /**
     * "push_" plus bgState plus a space, e.g. "push_0 "; setBgState rebuilds it.
     */
    public static String LogPrefix = new StringBuilder(TAG).append(bgState).append(" ").toString();
    public static String LogTrace = "";
    public static boolean isDeepTraceEnable = false;
    public static int traceDeep = 3;
    public static String line = "===========================================";
    private static boolean traceLogFactoryEnabled = true;

    private static boolean threadNameEnabled = false;

    public static void LogOut(int i, String str, String str2) {
        if (CAN_LOG) {
            if (isShowTrace) {
                captureTrace();
            }
            dispatchLog(i, str2);
        }
    }

    private static void captureTrace() {
        String substring;
        if (CAN_LOG) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            int length = stackTrace.length;
            StringBuilder stringBuilder = new StringBuilder();
            if (threadNameEnabled) {
                stringBuilder.append("[").append(Thread.currentThread().getName()).append("] ");
            }
            // Index 4 is treated as the caller of the public log method. A deep trace starts
            // traceDeep - 1 frames further up, so traceDeep 3 gives 6 and frames 6, 5, 4 print
            // outermost first.
            int start = isDeepTraceEnable ? ((traceDeep + 4) - 1) : 4;
            // With the clamp and the loop bound, a stack too short for the start index adds no
            // frames, leaving LogTrace as just the prefix.
            if (start > length) {
                start = length;
            }
            for (int i = start; i >= 4 && i < length; i--) {
                StackTraceElement stackTraceElement = stackTrace[i];
                // Only the simple class name is kept. Each entry reads Class>method>line, entries
                // are joined by "|", and ": " follows the innermost frame.
                substring = stackTraceElement.getClassName().substring(stackTraceElement.getClassName().lastIndexOf(".") + 1);
                stringBuilder.append(substring).append(">").append(stackTraceElement.getMethodName()).append(">").append(stackTraceElement.getLineNumber());
                if (i == 4) {
                    stringBuilder.append(": ");
                } else {
                    stringBuilder.append("|");
                }
            }
            LogTrace = LogPrefix + stringBuilder.toString();
        }
    }

    private static void dispatchLog(int i, String str) {
        if (CAN_LOG) {
            String str2 = LogPrefix;
            if (isShowTrace) {
                // In deep mode, the trace plus message goes out as one entry, followed by a
                // separate separator-line entry. Otherwise, the trace is simply prepended to the
                // message.
                if (isDeepTraceEnable) {
                    writeLog(i, str2, LogTrace + str);
                    writeLog(i,str2,LogPrefix + line);
                    return;
                } else {
                    str = LogTrace + str;
                }
            }
            writeLog(i, str2, str);
        }
    }

    private static void writeLog(int i, String str, String msg) {
        // While traceLogFactoryEnabled is false, nothing is written.
        if (isUseTraceLogFactory()) {
            TraceLoggerUtil.LogOut(i, str, msg);
        }
    }

    public static boolean canLog(int level) {
        return CAN_LOG;
    }

    public static void d() {
        if (!CAN_LOG) {
            return;
        }
        if (isShowTrace) {
            captureTrace();
        }
        // Level 4 is debug in TraceLoggerUtil; with isShowTrace on, the empty message still
        // carries the captured trace.
        dispatchLog(4, "");
    }

    public static void d(String msg) {
        if (!CAN_LOG) {
            return;
        }
        if (isShowTrace) {
            captureTrace();
        }
        dispatchLog(4, msg);
    }

    public static void e(String msg) {
        if (!CAN_LOG) {
            return;
        }
        if (isShowTrace) {
            captureTrace();
        }
        dispatchLog(1, msg);
    }

    public static void i(String msg) {
        if (!CAN_LOG) {
            return;
        }
        if (isShowTrace) {
            captureTrace();
        }
        dispatchLog(3, msg);
    }

    public static boolean isCanLog() {
        return CAN_LOG;
    }

    public static boolean isUseTraceLogFactory() {
        return traceLogFactoryEnabled;
    }

    public static String makeLogTag(Class cls) {
        return LogPrefix + cls.getSimpleName();
    }

    public static String makeLogTag(String str) {
        return LogPrefix + str;
    }

    public static void printErr(Throwable th) {
        if (th != null && CAN_LOG) {
            if (isUseTraceLogFactory()) {
                // The stack trace is sent at level 1 (error), and both tag and message begin with
                // LogPrefix.
                TraceLoggerUtil.LogOut(1, LogPrefix, LogPrefix + Log.getStackTraceString(th));
                return;
            }
            new StringBuilder().append(LogPrefix).append(Log.getStackTraceString(th));
        }
    }

    public static void refreshDebugMode() {
        LOG_LEVEL = LOG_LEVEL_DETAIL;
    }

    public static void setBgState(boolean z) {
        // true maps to 1 and false to 2; the initial 0 lasts only until the first call.
        bgState = z ? 1 : 2;
        // LogPrefix is a precomputed string, so it must be rebuilt here to reflect the new
        // bgState.
        LogPrefix = new StringBuilder(TAG).append(bgState).append(" ").toString();
    }

    public static void w(String msg) {
        if (!CAN_LOG) {
            return;
        }
        if (isShowTrace) {
            captureTrace();
        }
        dispatchLog(2, msg);
    }
}
