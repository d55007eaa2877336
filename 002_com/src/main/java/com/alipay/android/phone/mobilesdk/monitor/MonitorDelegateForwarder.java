/*
 * Adapts MonitorContextImpl to the Tianyan logging MonitorContextDelegate interface. Battery and
 * data-flow acceptance checks and consumption notes are each forwarded one-to-one to the wrapped
 * context, and its results are returned unchanged.
 */
package com.alipay.android.phone.mobilesdk.monitor;

import com.alipay.mobile.common.logging.api.monitor.BatteryID;
import com.alipay.mobile.common.logging.api.monitor.BatteryModel;
import com.alipay.mobile.common.logging.api.monitor.DataflowID;
import com.alipay.mobile.common.logging.api.monitor.DataflowModel;
import com.alipay.tianyan.mobilesdk.TianyanLoggingDelegator;

final class MonitorDelegateForwarder implements TianyanLoggingDelegator.MonitorContextDelegate {
    /**
     * Target of every forwarded call; it is set once in the constructor and is final, so a null
     * here would make each call throw.
     */
    final MonitorContextImpl monitorContext;

    MonitorDelegateForwarder(MonitorContextImpl monitorcontextimpl) {
        super();
        monitorContext = monitorcontextimpl;
    }

    @Override
    public final boolean isPowerConsumeAccept(BatteryID batteryid, String name) {
        return monitorContext.isPowerConsumeAccept(batteryid, name);
    }

    @Override
    public final boolean isTraficConsumeAccept(DataflowID dataflowid, String name) {
        return monitorContext.isTraficConsumeAccept(dataflowid, name);
    }

    @Override
    public final void notePowerConsume(BatteryModel model) {
        monitorContext.notePowerConsume(model);
    }

    @Override
    public final void noteTraficConsume(DataflowModel model) {
        monitorContext.noteTraficConsume(model);
    }
}
