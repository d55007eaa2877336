/*
 * Supplies the bundle for each cyclical monitor report: the type, context and time arguments are
 * ignored, and the alive-time bundle from AliveReportUtils is returned as is.
 */
package com.alipay.pushsdk.push;

import android.content.Context;
import android.os.Bundle;

import com.alipay.pushsdk.push.alive.AliveReportUtils;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

final class AliveReportDelegate implements TianyanMonitorDelegator.CyclicalReportDelegate {
    final NotificationService service;
    
    AliveReportDelegate(NotificationService service) {
        this.service = service;
    }

    @Override
    public final Bundle onCyclicalReport(
            String type, Context context, long time) {
        return AliveReportUtils.getAliveTimeBundle();
    }
}
