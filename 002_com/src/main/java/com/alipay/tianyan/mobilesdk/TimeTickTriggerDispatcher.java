package com.alipay.tianyan.mobilesdk;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;

/**
 * Hands every accepted time tick to the registered TimeTickTriggerDelegates.
 */
public class TimeTickTriggerDispatcher {
    private static final String TAG = "TimeTickTriggerDispatcher";

    /**
     * A delegate that throws is logged, and the tick still reaches the others.
     */
    public static void onTimeTickTrigger(Context context, long tickInterval) {
        for (Map.Entry<String, TianyanMonitorDelegator.TimeTickTriggerDelegate> entry : TianyanMonitorDelegator.timeTickTriggerDelegates.entrySet()) {
            try {
                entry.getValue().onTimeTickTrigger(entry.getKey(), context, tickInterval);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, "onTimeTickTrigger: " + entry.getKey(), e);
            }
        }
    }
}
