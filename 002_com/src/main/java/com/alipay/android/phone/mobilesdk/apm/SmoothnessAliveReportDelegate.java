/*
 * Process-alive report callback registered for the push process. It forwards the report name and
 * flag to SmoothnessHandler.reportProcessAlive, replaces the given context with
 * APMSetupHandler.context, and returns that method's Bundle.
 */
package com.alipay.android.phone.mobilesdk.apm;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.apm.smoothness.SmoothnessHandler;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

/**
 * TianyanMonitor process alive report delegate.
 */
final class SmoothnessAliveReportDelegate implements TianyanMonitorDelegator.ProcessAliveReportDelegate {

    @Override
    public final Bundle onProcessAliveReport(String name, Context context, long time, boolean flag) {
        return SmoothnessHandler.reportProcessAlive(name, APMSetupHandler.context, flag);
    }
}
