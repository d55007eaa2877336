package com.alipay.mobile.scan.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.performance.mainlink.LinkRecord;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Times named phases within actions and mirrors each call to MainLinkRecorder. Local state is one
 * shared static map keyed by action name.
 */
public final class ScanPerformanceTracker {

    static Map records;

    static ScanPerformanceTracker instance;

    public ScanPerformanceTracker() {
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    static
    {
        instance = null;
        records = new HashMap();
    }

    /**
     * Adds the pair to the link record if one exists. It updates the local record only if
     * startPhase has already created one. Always returns 0.
     */
    public static long addRecordParam(String action,
                                      String key,
                                      String value)
    {
        LinkRecord linkrecord = MainLinkRecorder.getInstance().getLinkRecord(action);
        if(linkrecord != null)
            linkrecord.addParam(key, value);
        ActionRecord actionrecord = (ActionRecord)records.get(action);
        if(actionrecord == null)
        {
            return 0L;
        } else
        {
            actionrecord.extras.put(key, value);
            return 0L;
        }
    }

    /**
     * Created lazily under the class lock. The other methods are static and never use the
     * instance.
     */
    public static ScanPerformanceTracker getInstance() {
        synchronized (ScanPerformanceTracker.class) {
            if(instance == null)
                instance = new ScanPerformanceTracker();
            return instance;
        }
    }

    /**
     * Commits the link record, then logs the summed phase costs and drops the local record. Phases
     * a=120 and b=30 log "total 150, details: a=120 b=30", in HashMap iteration order.
     */
    public static void finishAction(String action)
    {
        MainLinkRecorder.getInstance().commitLinkRecord(action);
        ActionRecord actionrecord = (ActionRecord)records.get(action);
        if(actionrecord == null)
            return;
        Iterator iterator = actionrecord.stepCosts.keySet().iterator();
        Long total = 0L;
        String details = "";
        while(iterator.hasNext())
        {
            String step = (String)iterator.next();
            Long cost = actionrecord.stepCosts.get(step);
            // A phase that was started but never ended still holds its negated start timestamp,
            // and is left out of the total and details.
            if(cost.longValue() < 0L)
                continue;
            total = total + cost;
            details = details + String.format(Locale.getDefault(), " %s=%d", step, cost);
        }
        String extra = "";
        for(String key : actionrecord.extras.keySet())
            extra = extra + String.format(Locale.getDefault(), " %s=%s", key, actionrecord.extras.get(key));
        ScanLogger.debug2("ScanPerformance", String.format(Locale.getDefault(), "Action %s total %d, details:%s, extra:%s", action, total, details, extra));
        // After removal, endPhase and addRecordParam for this action no longer touch local state
        // until startPhase runs again.
        records.remove(action);
    }

    /**
     * Stores the phase's start time, negated, creating the action's record on first use.
     * Starting the same phase again restarts its timer.
     */
    public static void startPhase(String action,
                                  String phase)
    {
        MainLinkRecorder.getInstance().startLinkRecordPhase(action, phase);
        ActionRecord actionrecord = (ActionRecord)records.get(action);
        if(actionrecord == null)
            actionrecord = new ActionRecord();
        actionrecord.stepCosts.put(phase, Long.valueOf(-System.currentTimeMillis()));
        records.put(action, actionrecord);
    }

    /**
     * Replaces the stored start time with the elapsed ms. A phase started at 1000 and ended at
     * 1250 stores and returns 250. Returns 0 if the action or phase was never started, or the
     * phase already ended.
     */
    public static Long endPhase(String action,
                                String phase)
    {
        MainLinkRecorder.getInstance().endLinkRecordPhase(action, phase);
        ActionRecord actionrecord = (ActionRecord)records.get(action);
        if(actionrecord == null)
            return Long.valueOf(0L);
        if(!actionrecord.stepCosts.containsKey(phase))
            return Long.valueOf(0L);
        if(actionrecord.stepCosts.get(phase).longValue() >= 0L)
            return Long.valueOf(0L);
        Long cost = Long.valueOf(System.currentTimeMillis() + actionrecord.stepCosts.get(phase).longValue());
        actionrecord.stepCosts.put(phase, cost);
        ScanLogger.debug2("ScanPerformance", String.format(Locale.getDefault(), "action %s, step %s, cost %d", action, phase, cost));
        return cost;
    }
}
