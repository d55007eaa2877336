/*
 * Cyclic report callback that APMSetupHandler registers for the main process. It ignores its name,
 * context and time arguments and returns whatever getHealthThenReset yields from the MemoryMonitor
 * singleton.
 */
package com.alipay.android.phone.mobilesdk.apm;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.apm.memory.MemoryMonitor;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

/**
 * TianyanMonitor cyclical memory report delegate.
 *
 */
final class MemoryReportDelegate implements TianyanMonitorDelegator.CyclicalReportDelegate {

    @Override
    public final Bundle onCyclicalReport(String name, Context context, long time) {
        return MemoryMonitor.getInstance().getHealthThenReset();
    }
}
