/*
 * Sends dexpatch messages to the host app's trace logger, found by reflection, and holds them back
 * until flushPendingLogs is called. Before the flush, each call stores a LogRecord in a list
 * capped at 1000 entries, dropping the oldest. The flush replays the stored records in order, and
 * from then on calls go straight to the logger. Every path holds the class lock, so buffering,
 * flushing and direct logging do not interleave.
 */
package com.alipay.dexpatch.compat;

import com.alipay.mobile.quinox.LauncherApplication;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DexPLogger {
    private static final String[] LEVEL_NAMES;
    private static boolean flushed;
    private static boolean initialized;
    /**
     * Indexed by level 0 to 4 to match LEVEL_NAMES; info uses 2, warn 3 and error 4.
     */
    private static final Method[] levelMethods;
    private static final List pendingLogs;
    private static Object traceLogger;

    static {
        pendingLogs = Collections.synchronizedList(new ArrayList());
        traceLogger = null;
        initialized = false;
        flushed = false;
        LEVEL_NAMES = new String[]{"verbose", "debug", "info", "warn", "error"};
        levelMethods = new Method[5];
    }

    /**
     * Returns 0 when the message was buffered or delivered. It returns -1 when no logger exists or
     * the reflective call fails.
     */
    private static int logInternal(int level, String tag, String log) {
        synchronized (DexPLogger.class) {
            int result = 0;
            if (flushed) {
                // The lookup repeats on each call until the logger found is not the factory's null
                // logger. Until then, messages still go to whatever logger was returned.
                if (!initialized) {
                    try {
                        Class loggerFactoryClazz = Class.forName("com.alipay.mobile.common.logging.api.LoggerFactory",
                                false, LauncherApplication.getInstance().getClassLoader());
                        traceLogger = loggerFactoryClazz.getDeclaredMethod("getTraceLogger", new Class[0]).invoke(
                                null, new Object[0]);
                        Class traceLoggerClazz = traceLogger.getClass();
                        for (int i = 0; i <= 4; i++) {
                            levelMethods[i] = traceLoggerClazz.getMethod(LEVEL_NAMES[i], new Class[]{String.class,
                                    String.class});
                            levelMethods[i].setAccessible(true);
                        }
                    } catch (Throwable thr) {
                        // lookup failures are ignored
                    }
                    if (!(traceLogger == null || "com.alipay.mobile.common.logging.api.LoggerFactory$NullTraceLogger"
                            .equals(traceLogger.getClass().getName()))) {
                        initialized = true;
                    }
                }
                if (traceLogger != null) {
                    try {
                        levelMethods[level].invoke(traceLogger, new Object[]{"DexP." + tag, log});
                    } catch (Throwable e) {
                        result = -1;
                    }
                } else {
                    result = -1;
                }
            } else {
                LogRecord record = new LogRecord();
                record.level = level;
                record.tag = tag;
                record.message = log;
                pendingLogs.add(record);
                // Keeps only the newest 1000 buffered messages.
                if (pendingLogs.size() > 1000) {
                    pendingLogs.remove(0);
                }
            }
            return result;
        }
    }

    public static int info(String tag, String msg) {
        return logInternal(2, tag, msg);
    }

    public static int warnWithThrowable(String tag, Throwable tr) {
        return logInternal(3, tag, android.util.Log.getStackTraceString(tr));
    }

    /**
     * Sets flushed before replaying, so each replayed record takes the direct path and is not
     * buffered again. The class lock is reentrant, so the nested logInternal calls do not block.
     */
    public static void flushPendingLogs() {
        synchronized (DexPLogger.class) {
            flushed = true;
            for (LogRecord logRecord : (List<LogRecord>) pendingLogs) {
                logInternal(logRecord.level, logRecord.tag, logRecord.message);
            }
            pendingLogs.clear();
        }
    }

    public static int warn(String tag, String message) {
        return logInternal(3, tag, message);
    }

    public static int error(String tag, Throwable tr) {
        return logInternal(4, tag, android.util.Log.getStackTraceString(tr));
    }
}
