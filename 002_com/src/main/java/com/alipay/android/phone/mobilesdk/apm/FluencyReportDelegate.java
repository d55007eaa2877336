/*
 * Cyclic report callback that APMSetupHandler registers for the main process. On each tick it
 * returns the fluency Bundle from SmoothnessHandler, passing APMSetupHandler.context instead of
 * the context argument it receives.
 */
package com.alipay.android.phone.mobilesdk.apm;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.apm.smoothness.SmoothnessHandler;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

/**
 * TianyanMonitor cyclical fluency report delegate.
 *
 */
final class FluencyReportDelegate implements TianyanMonitorDelegator.CyclicalReportDelegate {

    @Override
    public final Bundle onCyclicalReport(String name, Context context, long time) {
        return SmoothnessHandler.obtainFluencyUsage(APMSetupHandler.context);
    }
}
