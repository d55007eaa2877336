/*
 * Emits one monitor event with subtype "MainLinkFunnel" for each call, saying whether entering a
 * funnel phase succeeded or failed. The link id goes to param1, the phase id to param2 and
 * "success" or "fail" to param3. Each caller-supplied map entry becomes an ext param. Calls are
 * not throttled, and the recorder keeps no state between calls; only the singleton reference is
 * stored.
 */
package com.alipay.mobile.performance.mainlink;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;

import java.util.Map;
import java.util.Set;

public class MainLinkFunnelRecorder {
    public static final String TAG = MainLinkFunnelRecorder.class.getSimpleName();
    private static MainLinkFunnelRecorder sInstance = null;

    private MainLinkFunnelRecorder() {

    }

    /**
     * Creates the instance lazily under the class lock.
     */
    public static MainLinkFunnelRecorder getInstance() {
        MainLinkFunnelRecorder instance;
        synchronized (MainLinkFunnelRecorder.class) {
            if (sInstance == null) {
                sInstance = new MainLinkFunnelRecorder();
            }
            instance = sInstance;
        }
        return instance;
    }

    /**
     * The next getInstance call creates a new instance; since the recorder holds no state, old and
     * new instances behave the same.
     */
    public static void releaseInstance() {
        synchronized (MainLinkFunnelRecorder.class) {
            sInstance = null;
        }
    }

    /**
     * Returns without logging when the link or phase id is empty; params may be null, but non-null
     * keys and values must be Strings because of the casts.
     */
    public void enterFunnelPhase(String linkId, String phaseId, Map params) {
        if (TextUtils.isEmpty(linkId) || TextUtils.isEmpty(phaseId)) {
            return;
        }

        Performance performance = new Performance();
        performance.setSubType("MainLinkFunnel");
        performance.setParam1(linkId);
        performance.setParam2(phaseId);
        performance.setParam3("success");

        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                if (entry != null) {
                    performance.addExtParam((String) entry.getKey(), (String) entry.getValue());

                    // This '^'-terminated string goes only to the trace log.
                    sb.append((String) entry.getKey());
                    sb.append("=");
                    sb.append((String) entry.getValue());
                    sb.append("^");
                }
            }
        }
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
        LoggerFactory.getTraceLogger().info(TAG,
            "enterFunnelPhase linkId:" + linkId + " phaseId:" + phaseId + " params:" + sb.toString());
    }

    /**
     * Same checks and event as enterFunnelPhase, but param3 is "fail" and the reason is added as
     * an ext param.
     */
    public void failEnteringFunnelPhase(String linkId, String phaseId, String failReason, Map params) {
        if (TextUtils.isEmpty(linkId) || TextUtils.isEmpty(phaseId)) {
            return;
        }

        Performance performance = new Performance();
        performance.setSubType("MainLinkFunnel");
        performance.setParam1(linkId);
        performance.setParam2(phaseId);
        performance.setParam3("fail");

        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                if (entry != null) {
                    performance.addExtParam((String) entry.getKey(), (String) entry.getValue());

                    sb.append((String) entry.getKey());
                    sb.append("=");
                    sb.append((String) entry.getValue());
                    sb.append("^");
                }
            }
        }

        // Added after the caller's params; it is not included in the trace log string.
        performance.addExtParam("key_fail_reason", failReason);

        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
        LoggerFactory.getTraceLogger().info(TAG,
            "failFunnelPhase linkId:" + linkId + " phaseId:" + phaseId + " params:" + sb.toString());
    }
}
