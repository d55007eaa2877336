package com.alipay.tianyan.mobilesdk;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks every registered CyclicalReportDelegate for its bundle.
 */
public class CyclicalReportDispatcher {
    private static final String TAG = "CyclicalReportDispatcher";

    /**
     * Returns the non-null bundles by delegate name. A delegate that throws is logged and
     * left out, so one failing monitor does not stop the others.
     */
    public static Map<String, Bundle> onCyclicalReport(Context context, long time) {
        Map<String, Bundle> result = new HashMap<String, Bundle>();
        for (Map.Entry<String, TianyanMonitorDelegator.CyclicalReportDelegate> entry : TianyanMonitorDelegator.cyclicalReportDelegates.entrySet()) {
            try {
                Bundle bundle = entry.getValue().onCyclicalReport(entry.getKey(), context, time);
                if (bundle != null) {
                    result.put(entry.getKey(), bundle);
                }
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(TAG, "onCyclicalReport: " + entry.getKey(), e);
            }
        }
        return result;
    }
}
