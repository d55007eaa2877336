/*
 * Forwards footprint and business-report calls to the host app's monitor logger, which is looked
 * up by reflection. Until noteLoggerInited runs, each call is stored as a MonitorInfo in a list
 * capped at 1000 entries, dropping the oldest. noteLoggerInited resolves the logger and its two
 * methods and marks the logger ready. It then replays the stored reports in order through the same
 * report methods, which now take the direct path. Each of these steps runs under the class lock.
 */
package com.alipay.dexpatch.compat;

import com.alipay.dexpatch.DexPatchManager;
import com.alipay.dexpatch.util.DPMonitor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MonitorImpl implements DPMonitor.DPMonitorImpl {
    /**
     * Once set to true it stays true, even when the lookup failed; no path resets it.
     */
    private static boolean loggerReady;

    private static Object monitorLogger;

    private static Method footprintMethod;

    private static Method mtBizReportMethod;

    // reports buffered until the monitor logger is available
    private static final List pendingInfos;

    public void footprint(String firstPart, String secondPart, String thirdPart, String fourthPart, String fifthPart,
            Map extras) {
        reportFootprint(firstPart, secondPart, thirdPart, fourthPart, fifthPart, extras);
    }

    /**
     * Type 0 records carry all five parts. A failed reflective call is traced at level 4 and not
     * thrown.
     */
    private static void reportFootprint(String firstPart, String secondPart, String thirdPart, String fourthPart,
            String fifthPart, Map extras) {
        synchronized (MonitorImpl.class) {
            if (!loggerReady) {
                MonitorImpl$MonitorInfo info = new MonitorImpl$MonitorInfo();
                info.type = 0;
                info.firstPart = firstPart;
                info.secondPart = secondPart;
                info.thirdPart = thirdPart;
                info.fourthPart = fourthPart;
                info.fifthPart = fifthPart;
                info.extras = extras;
                pendingInfos.add(info);
                // Example: the 1001st buffered report evicts the oldest, so at most 1000 are ever
                // replayed.
                if (pendingInfos.size() > 1000) {
                    pendingInfos.remove(0);
                }
            } else {
                try {
                    // Both null checks are needed because a failed lookup leaves these null while
                    // loggerReady is already true.
                    if (monitorLogger != null && footprintMethod != null) {
                        footprintMethod.invoke(monitorLogger, new Object[]{firstPart, secondPart, thirdPart,
                                fourthPart, fifthPart, extras});
                    }
                } catch (Throwable thr) {
                    LoggerImpl.trace(4, "DexP.MonitorImpl", android.util.Log.getStackTraceString(thr));
                }
            }
        }
    }

    public void mtBizReport(String firstPart, String secondPart, String thirdPart, Map extras) {
        reportBizReport(firstPart, secondPart, thirdPart, extras);
    }

    /**
     * Buffers like reportFootprint but with type 1, and fourthPart and fifthPart stay null.
     */
    private static void reportBizReport(String firstPart, String secondPart, String thirdPart, Map extras) {
        synchronized (MonitorImpl.class) {
            if (!loggerReady) {
                MonitorImpl$MonitorInfo info = new MonitorImpl$MonitorInfo();
                info.type = 1;
                info.firstPart = firstPart;
                info.secondPart = secondPart;
                info.thirdPart = thirdPart;
                info.extras = extras;
                pendingInfos.add(info);
                if (pendingInfos.size() > 1000) {
                    pendingInfos.remove(0);
                }
            } else {
                try {
                    if (monitorLogger != null && mtBizReportMethod != null) {
                        mtBizReportMethod.invoke(monitorLogger, new Object[]{firstPart, secondPart, thirdPart, extras});
                    }
                } catch (Throwable thr) {
                    LoggerImpl.trace(4, "DexP.MonitorImpl", android.util.Log.getStackTraceString(thr));
                }
            }
        }
    }

    /**
     * The factory class is loaded through the class loader of DexPatchManager's context. Any
     * lookup failure is traced, but loggerReady is still set. After that, reports are no longer
     * buffered and are forwarded only for methods that were found.
     */
    public static void noteLoggerInited() {
        synchronized (MonitorImpl.class) {
            try {
                Class loggerFactoryClazz = DexPatchManager.getInstance().getContext()
                        .getClassLoader().loadClass("com.alipay.mobile.common.logging.api.LoggerFactory");
                Method method = loggerFactoryClazz.getMethod("getMonitorLogger");
                method.setAccessible(true);
                monitorLogger = method.invoke(loggerFactoryClazz);
                Class monitorLoggerClazz = monitorLogger.getClass();
                footprintMethod = monitorLoggerClazz.getMethod(
                        "footprint",
                        new Class[]{String.class, String.class, String.class, String.class, String.class, Map.class});
                footprintMethod.setAccessible(true);
                mtBizReportMethod = monitorLoggerClazz.getMethod("mtBizReport", new Class[]{String.class,
                        String.class, String.class, Map.class});
                mtBizReportMethod.setAccessible(true);
            } catch (Throwable thr) {
                LoggerImpl.trace(4, "DexP.MonitorImpl", android.util.Log.getStackTraceString(thr));
            }
            // Set before the replay so replayed calls forward directly and are not buffered again.
            // The class lock is reentrant, so those nested calls proceed on this thread.
            loggerReady = true;
            // replay the reports buffered before the logger was ready
            Iterator iterator = pendingInfos.iterator();
            while (iterator.hasNext()) {
                MonitorImpl$MonitorInfo info = (MonitorImpl$MonitorInfo) iterator.next();
                if (info.type == 0) {
                    reportFootprint(info.firstPart, info.secondPart, info.thirdPart, info.fourthPart,
                            info.fifthPart, info.extras);
                } else if (info.type == 1) {
                    reportBizReport(info.firstPart, info.secondPart, info.thirdPart, info.extras);
                }
            }
            pendingInfos.clear();
        }
    }

    static {
        loggerReady = false;
        monitorLogger = null;
        footprintMethod = null;
        mtBizReportMethod = null;
        pendingInfos = Collections.synchronizedList(new ArrayList());
    }

}
