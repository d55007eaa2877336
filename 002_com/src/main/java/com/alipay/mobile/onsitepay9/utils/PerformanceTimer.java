/*
 * Times named points within named actions using wall-clock milliseconds, kept in one
 * unsynchronized static map shared by all callers. markStart stores a start time for a point.
 * elapsedSince replaces that start time with the elapsed milliseconds. report sums the stored
 * values, logs them and then forgets the action.
 */
package com.alipay.mobile.onsitepay9.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PerformanceTimer {
    static Map            timers   = new HashMap();
    static PerformanceTimer instance = null;

    public static PerformanceTimer getInstance() {
        synchronized (PerformanceTimer.class) {
            if (null == instance)
                instance = new PerformanceTimer();
            return instance;
        }
    }

    /**
     * Example: action pay with points load=120 and draw=30 logs "Action pay total 150, details:
     * load=120 draw=30". Points appear in HashMap iteration order. An unknown action is ignored.
     */
    public static void report(String actionName) {
        TimingEntry entry = (TimingEntry) timers.get(actionName);
        if (entry != null) {
            String pointInfo = "";
            Long total = Long.valueOf(0);
            for (Iterator<String> it = entry.points.keySet().iterator(); it.hasNext();) {
                String pointName = it.next();
                long consume = ((Long) entry.points.get(pointName)).longValue();
                total += consume;
                pointInfo += String.format(" %s=%d", pointName, consume);
            }

            String msg = String.format("Action %s total %d, details:%s", actionName, total.longValue(),
                pointInfo);
            LoggerFactory.getTraceLogger().debug("OspPerformance", msg);
            timers.remove(actionName);
        }
    }

    /**
     * Reuses the action's entry if there is one. Marking an existing point again restarts it.
     */
    public static void markStart(String actionName, String pointName) {
        TimingEntry entry = (TimingEntry) timers.get(actionName);
        if (entry == null) {
            entry = new TimingEntry();
        }
        entry.points.put(pointName, Long.valueOf(System.currentTimeMillis()));
        timers.put(actionName, entry);
    }

    /**
     * Returns 0 for an unknown action or point. Overwrites the stored start time with the elapsed
     * milliseconds, which report later adds up.
     */
    public static Long elapsedSince(String actionName, String pointName) {
        TimingEntry entry = (TimingEntry) timers.get(actionName);
        if (entry == null) return Long.valueOf(0);
        if (entry.points.containsKey(pointName)) {
            long consume = System.currentTimeMillis() - ((Long) entry.points.get(pointName)).longValue();
            entry.points.put(pointName, Long.valueOf(consume));
            return Long.valueOf(consume);
        }
        return Long.valueOf(0);
    }
}
