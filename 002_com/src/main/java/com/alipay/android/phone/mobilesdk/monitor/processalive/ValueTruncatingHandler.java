/*
 * Shapes trace-log output: keys pass through unchanged and values become strings cut to at most
 * 100 characters.
 */
package com.alipay.android.phone.mobilesdk.monitor.processalive;

import com.alipay.mobile.monitor.util.MonitorUtils;

final class ValueTruncatingHandler implements MonitorUtils.FillBufferHandler {
    final ProcessDataReporter reporter;

    ValueTruncatingHandler(ProcessDataReporter processDataReporter) {
        this.reporter = processDataReporter;
    }

    @Override // com.alipay.mobile.monitor.util.MonitorUtils.FillBufferHandler
    public final Object handleKey(Object obj) {
        return obj;
    }

    @Override // com.alipay.mobile.monitor.util.MonitorUtils.FillBufferHandler
    public final Object handleValue(Object obj) {
        if (obj == null) {
            return null;
        }
        String obj2 = obj.toString();
        // A null value stays null; e.g. a 150-character value keeps only its first 100 characters.
        return obj2.length() > 100 ? obj2.substring(0, 100) : obj2;
    }
}
