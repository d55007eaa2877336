/*
 * Routes DPLogger output to a host trace logger found by reflection, buffering messages until
 * noteLoggerInited is called. Before that, trace stores up to 1000 entries; noteLoggerInited
 * replays them in order and then clears the buffer. After it, each trace looks up
 * LoggerFactory.getTraceLogger and the five level methods until a non-null, non-NullTraceLogger
 * instance is found, then calls the method for the level. All state is static and every access
 * holds the class lock.
 */
package com.alipay.dexpatch.compat;

import android.util.Log;

import com.alipay.dexpatch.DexPatchManager;
import com.alipay.dexpatch.util.DPLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoggerImpl implements DPLogger.DPLoggerImpl {
    public static final int TRACE_LEVEL_VERBOSE_INT = 0;
    public static final int TRACE_LEVEL_DEBUG_INT = 1;
    public static final int TRACE_LEVEL_INFO_INT = 2;
    public static final int TRACE_LEVEL_WARN_INT = 3;
    public static final int TRACE_LEVEL_ERROR_INT = 4;

    /**
     * A synchronized list, though every use already holds the LoggerImpl class lock.
     */
    private static final List pendingLogs = Collections.synchronizedList(new ArrayList());

    private static boolean loggerInited = false;

    /**
     * Indexed by the level constants above, so level 2 looks up the host method named info(String,
     * String).
     */
    private static final String[] levelNames =
            new String[]{"verbose", "debug", "info", "warn", "error"};

    private static final Method[] levelMethods = new Method[5];

    private static boolean traceLoggerReady = false;

    private static Object traceLogger = null;

    public static void noteLoggerInited() {
        // loggerInited is set before the replay so each replayed trace goes to the logger instead
        // of back into the list being iterated; the lock is reentrant, so those nested trace calls
        // do not block.
        synchronized (LoggerImpl.class) {
            loggerInited = true;
            for (LoggerImpl$LogInfo logInfo : (List<LoggerImpl$LogInfo>) pendingLogs) {
                trace(logInfo.level, logInfo.tag, logInfo.msg);
            }
            pendingLogs.clear();
        }
    }


    public static int trace(int level, String tag, String msg) {
        synchronized (LoggerImpl.class) {
            if (!loggerInited) {
                // buffer until the logger is ready, keeping at most 1000 entries
                LoggerImpl$LogInfo pendingLog = new LoggerImpl$LogInfo();
                pendingLog.level = level;
                pendingLog.tag = tag;
                pendingLog.msg = msg;
                pendingLogs.add(pendingLog);
                // Removing index 0 drops the oldest entry: the 1001st buffered message evicts the
                // first one.
                if (pendingLogs.size() > 1000) {
                    pendingLogs.remove(0);
                }
            } else {
                if (!traceLoggerReady) {
                    String loggerFactoryCls = "com.alipay.mobile.common.logging.api.LoggerFactory";
                    try {
                        Class loggerFactory = Class.forName(loggerFactoryCls, false,
                                DexPatchManager.getInstance().getContext().getClassLoader());
                        Method getTraceLoggerMethod = loggerFactory
                                .getDeclaredMethod("getTraceLogger");
                        traceLogger = getTraceLoggerMethod.invoke(null);
                        Class logImplCls = traceLogger.getClass();
                        for (int i = 0; i <= 4; i++) {
                            levelMethods[i] = logImplCls
                                    .getMethod(levelNames[i], new Class[]{String.class, String.class});
                            levelMethods[i].setAccessible(true);
                        }
                    } catch (Throwable e) {
                        // lookup is retried on the next call
                    }
                    // A NullTraceLogger instance is still kept in traceLogger and used below, but
                    // traceLoggerReady stays false, so the lookup repeats on each call.
                    if (traceLogger != null && !"com.alipay.mobile.common.logging.api.LoggerFactory$NullTraceLogger".equals(traceLogger.getClass().getName())) {
                        traceLoggerReady = true;
                    }
                }

                // A level outside 0 to 4, or a level method left null by a failed lookup, throws
                // inside the try and returns -1.
                if (null != traceLogger) {
                    try {
                        Method levelMethod = levelMethods[level];
                        levelMethod.invoke(traceLogger, tag, msg);
                    } catch (Throwable e) {
                        return -1;
                    }
                } else {
                    return -1;
                }

            }
            // 0 covers both buffering and a successful call; -1 comes only from the logging path.
            return 0;
        }
    }

    @Override
    public void d(String tag, String msg) {
        trace(1, tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        trace(4, tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        trace(2, tag, msg);
    }

    @Override
    public void printStackTrace(String tag, Throwable e, String extraMsg) {
        // A null extra message becomes empty so the text does not start with the word null; the
        // stack trace follows after two spaces.
        if (null == extraMsg) {
            extraMsg = "";
        }
        trace(4, tag, extraMsg + "  " + Log.getStackTraceString(e));
    }

    @Override
    public void v(String tag, String msg) {
        trace(0, tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        trace(3, tag, msg);
    }

}
