/*
 * Sends funnel performance points, one per call, with subtype MAIN_LINK_FUNNEL, param1 set to the
 * funnel id, param2 to the phase and param3 to the outcome. Caller params become ext params.
 * Unlike LinkRecord, the class keeps no state and has no rate limit, so every valid call reports.
 * The singleton has no fields besides the instance, so releasing it loses nothing.
 */
package com.alipay.mobile.performance.mainlink;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class MainLinkFunnelRecorder {

    public static final String TAG = MainLinkFunnelRecorder.class.getSimpleName();

    private static MainLinkFunnelRecorder sInstance = null;

    /**
     * this method gets the single instance
     * @return the single instance
     */
    public static MainLinkFunnelRecorder getInstance() {
        // Creation is locked on the class, so concurrent first calls still share one instance.
        synchronized (MainLinkFunnelRecorder.class) {
            if (sInstance == null) {
                sInstance = new MainLinkFunnelRecorder();
            }
            return sInstance;
        }
    }

    /**
     * this method release the single instance
     */
    public static void releaseInstance() {
        synchronized (MainLinkFunnelRecorder.class) {
            // The next getInstance call creates a new instance.
            sInstance = null;
        }
    }

    private MainLinkFunnelRecorder() {
        // prevent instantiation
    }

    /**
     * record entering a funnel phase successfully
     *
     * @param funnelId
     * @param phaseId
     * @param paramsMap
     */
    public void enterFunnelPhase(String funnelId, String phaseId, Map<String, String> paramsMap) {
        // Calls with an empty funnel or phase id are dropped without logging.
        if (TextUtils.isEmpty(funnelId) || TextUtils.isEmpty(phaseId)) {
            return;
        }

        Performance point = new Performance();
        point.setSubType(MainLinkFunnelConstants.MAIN_LINK_FUNNEL);
        point.setParam1(funnelId);
        point.setParam2(phaseId);
        point.setParam3(MainLinkFunnelConstants.SUCCESS);
        StringBuilder builder = new StringBuilder();
        // A null map is allowed and sends the point with no ext params.
        if (paramsMap != null) {
            for (Iterator<Entry<String, String>> iterator = paramsMap.entrySet().iterator(); iterator.hasNext();) {
                Entry<String, String> entry = iterator.next();
                if (entry != null) {
                    // Keys and values are passed as given, without the separator cleanup
                    // LinkRecord applies to its params.
                    point.addExtParam(entry.getKey(), entry.getValue());
                    builder.append(entry.getKey());
                    builder.append("=");
                    builder.append(entry.getValue());
                    // The trailing '^' only affects the info log text, for example "a=1^b=2^".
                    builder.append("^");
                }
            }
        }

        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, point);

        LoggerFactory.getTraceLogger().info(TAG, "enterFunnelPhase linkId:" + funnelId + " phaseId:" + phaseId + " params:" + builder.toString());
    }

    /**
     * when fail to enter a funnel phase, call this method
     *
     * @param funnelId
     * @param phaseId
     * @param failReason
     * @param paramsMap
     */
    public void failEnteringFunnelPhase(String funnelId, String phaseId, String failReason, Map<String, String> paramsMap) {
        // Empty ids are ignored here too, so a failure with no phase is never reported.
        if (TextUtils.isEmpty(funnelId) || TextUtils.isEmpty(phaseId)) {
            return;
        }

        Performance point = new Performance();
        point.setSubType(MainLinkFunnelConstants.MAIN_LINK_FUNNEL);
        point.setParam1(funnelId);
        point.setParam2(phaseId);
        point.setParam3(MainLinkFunnelConstants.FAIL);
        StringBuilder builder = new StringBuilder();
        if (paramsMap != null) {
            for (Iterator<Entry<String, String>> iterator = paramsMap.entrySet().iterator(); iterator.hasNext();) {
                Entry<String, String> entry = iterator.next();
                if (entry != null) {
                    point.addExtParam(entry.getKey(), entry.getValue());
                    builder.append(entry.getKey());
                    builder.append("=");
                    builder.append(entry.getValue());
                    builder.append("^");
                }
            }
        }
        // The reason is added after the caller's params and is not checked for null or empty.
        point.addExtParam(MainLinkFunnelConstants.KEY_FAIL_REASON, failReason);

        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, point);

        // The log names the funnel and phase but not the fail reason.
        LoggerFactory.getTraceLogger().info(TAG, "failFunnelPhase linkId:" + funnelId + " phaseId:" + phaseId + " params:" + builder.toString());
    }
}
