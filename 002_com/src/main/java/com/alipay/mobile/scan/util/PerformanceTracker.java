/*
 * Times named phases within actions and logs a summary when an action is committed. Each call is
 * mirrored into MainLinkRecorder, while a static map keyed by action id holds an ActionRecord of
 * phase times and params. The expected order is startPhase, endPhase for that phase, addParam as
 * needed, then commitAction, which removes the record.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.performance.mainlink.LinkRecord;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * 性能分析
 */
public final class PerformanceTracker {
    static PerformanceTracker instance = null;
    static Map actionRecords = new HashMap();

    /**
     * Creates the single instance on first call; the class lock keeps two threads from both
     * creating one.
     */
    public static PerformanceTracker getInstance() {
        synchronized (PerformanceTracker.class) {
            if (instance == null) {
                instance = new PerformanceTracker();
            }
            return instance;
        }
    }

    public static void startPhase(String actionId, String phaseId) {
        MainLinkRecorder.getInstance().startLinkRecordPhase(actionId, phaseId);
        ActionRecord record = (ActionRecord) actionRecords.get(actionId);
        // The first phase of an action creates its record; a later startPhase for the same phase
        // restarts its timer by overwriting the stored value, even after that phase has ended.
        if (record == null) {
            record = new ActionRecord();
        }
        // The start time is stored negated so it can be told apart from an elapsed time.
        record.stepTimes.put(phaseId, -System.currentTimeMillis());
        actionRecords.put(actionId, record);
    }

    public static long addParam(String actionId, String key, String value) {
        long total = 0;
        LinkRecord record = MainLinkRecorder.getInstance().getLinkRecord(actionId);
        if (record != null) {
            record.addParam(key, value);
        }
        // The parameter is kept locally only when startPhase has already created a record for this
        // action; otherwise only the link record gets it.
        ActionRecord actionRecord = (ActionRecord) actionRecords.get(actionId);
        if (actionRecord != null) {
            actionRecord.params.put(key, value);
        }
        return total;
    }

    /**
     * @return step time cost
     */
    public static Long endPhase(String actionId, String phaseId) {
        long step = 0;
        MainLinkRecorder.getInstance().endLinkRecordPhase(actionId, phaseId);
        ActionRecord record = (ActionRecord) actionRecords.get(actionId);
        if (record == null) {
            return step;
        }
        // Returns 0 when the action or the phase was never started, or the phase already ended.
        if (!record.stepTimes.containsKey(phaseId)) {
            return step;
        }
        Long start = (Long) record.stepTimes.get(phaseId);
        if (start >= 0) {
            return step;
        }
        Long curTime = System.currentTimeMillis();
        // The stored start is negative, so adding it to the current time gives the elapsed
        // milliseconds: started at 1000 and ended at 1250 gives 1250 + (-1000) = 250.
        Long cost = curTime + start;
        record.stepTimes.put(phaseId, cost);
        Logger.d("ScanPerformance", String.format(Locale.getDefault(), "action %s, step %s, cost %d", actionId, phaseId, cost));
        return cost;
    }

    public static void commitAction(String actionId) {
        MainLinkRecorder.getInstance().commitLinkRecord(actionId);
        ActionRecord record = (ActionRecord) actionRecords.get(actionId);
        if (record != null) {
            Long aggrateTime = 0L;
            String stepDetail = "";
            String extraInfo = "";
            Iterator iterator = record.stepTimes.keySet().iterator();
            while (iterator.hasNext()) {
                String step = (String) iterator.next();
                Long cost = (Long) record.stepTimes.get(step);
                // Phases still running hold a negative start time and are left out of both the
                // total and the details.
                if (cost < 0) {
                    continue;
                }
                aggrateTime = aggrateTime + cost;
                // For ended phases a=250 and b=40 the total is 290 and the details read " a=250
                // b=40", in map iteration order, which need not match start order.
                stepDetail = stepDetail + String.format(Locale.getDefault(), " %s=%d", step, cost);
            }
            iterator = record.params.keySet().iterator();
            while (iterator.hasNext()) {
                String param = (String) iterator.next();
                extraInfo = extraInfo + String.format(Locale.getDefault(), " %s=%s", param, record.params.get(param));
            }
            Logger.d("ScanPerformance", String.format(Locale.getDefault(), "Action %s total %d, details:%s, extra:%s", actionId, aggrateTime, stepDetail,
                    extraInfo));
            // After removal, a later call for the same action id starts from an empty record.
            actionRecords.remove(actionId);
        }
    }
}
