/*
 * Reports per-key launch counts stored as Integer values in a per-process preferences file,
 * copying each into the Bundle as a string, adding their sum under "__TOTAL__", and clearing the
 * file when asked to reset. It reads through the context field, not the context argument, so that
 * field must be set before this is called.
 */
package com.alipay.android.phone.mobilesdk.monitor.processalive;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

import java.util.Map;

public class ProcessLaunchMonitor implements TianyanMonitorDelegator.ProcessAliveReportDelegate {
    public static final String launchPrefsName = LoggerFactory.getProcessInfo().getProcessTag() + "_ProcessLaunchMonitor";
    public Context context = null;

    @Override // com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator.ProcessAliveReportDelegate
    public Bundle onProcessAliveReport(String str, Context context, long j, boolean z) {
        int i;
        LoggerFactory.getTraceLogger().info("ProcessLaunchMonitor", "onProcessAliveReport");
        Bundle bundle = new Bundle();
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(launchPrefsName, Context.MODE_PRIVATE);
        Map<String, ?> all = sharedPreferences.getAll();
        if (all == null || all.size() <= 0) {
            i = 0;
        } else {
            int i3 = 0;
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                try {
                    String key = entry.getKey();
                    // A value that is not an Integer throws, is logged and left out of both the
                    // bundle and the total.
                    int intValue = ((Integer) entry.getValue()).intValue();
                    i3 += intValue;
                    bundle.putString(key, String.valueOf(intValue));
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("ProcessLaunchMonitor", "onProcessAliveReport", th);
                }
            }
            i = i3;
        }
        // An empty or missing file still yields "__TOTAL__" as "0".
        bundle.putString("__TOTAL__", String.valueOf(i));
        if (z) {
            sharedPreferences.edit().clear().commit();
        }
        return bundle;
    }
}
