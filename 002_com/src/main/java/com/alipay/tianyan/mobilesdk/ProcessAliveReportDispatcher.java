package com.alipay.tianyan.mobilesdk;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the registered ProcessAliveReportDelegates for their bundles: the once-a-day ones or the
 * every-time ones, as the first argument says.
 */
public class ProcessAliveReportDispatcher {
    private static final String TAG = "ProcessAliveReportDispatcher";

    /**
     * Returns the non-null bundles by delegate name. A delegate that throws is logged and left out.
     */
    public static Map<String, Bundle> onProcessAliveReport(boolean onlyOnceADay, Context context, long deltaTime, boolean isDayFirstly) {
        Map<String, TianyanMonitorDelegator.ProcessAliveReportDelegate> delegates = onlyOnceADay
                ? TianyanMonitorDelegator.onceADayAliveReportDelegates
                : TianyanMonitorDelegator.everyTimeAliveReportDelegates;
        Map<String, Bundle> result = new HashMap<String, Bundle>();
        for (Map.Entry<String, TianyanMonitorDelegator.ProcessAliveReportDelegate> entry : delegates.entrySet()) {
            try {
                Bundle bundle = entry.getValue().onProcessAliveReport(entry.getKey(), context, deltaTime, isDayFirstly);
                if (bundle != null) {
                    result.put(entry.getKey(), bundle);
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, "onProcessAliveReport: " + entry.getKey(), e);
            }
        }
        return result;
    }
}
