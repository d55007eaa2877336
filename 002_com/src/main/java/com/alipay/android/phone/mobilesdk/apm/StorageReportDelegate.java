/*
 * Cyclic storage report callback registered for the push process. On each tick it builds a new
 * StorageProcessor and returns its current storage-usage Bundle for APMSetupHandler.context,
 * ignoring the context argument.
 */
package com.alipay.android.phone.mobilesdk.apm;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.apm.storage.StorageProcessor;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

/**
 * TianyanMonitor cyclical storage report delegate.
 *
 */
final class StorageReportDelegate implements TianyanMonitorDelegator.CyclicalReportDelegate {

    @Override
    public final Bundle onCyclicalReport(String name, Context context, long time) {
        return new StorageProcessor().getCurrentStorageUsage(APMSetupHandler.context);
    }
}
