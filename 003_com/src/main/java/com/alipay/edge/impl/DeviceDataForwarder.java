/*
 * Receives device data from the native bridge and queues one ReportDataTask per callback on the
 * service's RPC executor.
 */
package com.alipay.edge.impl;

import com.alipay.android.hackbyte.ClassVerifier;

final class DeviceDataForwarder implements EdgeNativeBridge.T0DeviceDataListener {
    final EdgeRiskServiceImpl service;
    
    DeviceDataForwarder(final EdgeRiskServiceImpl service) {
        super();
        this.service = service;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public final void onDeviceData(final byte[] param) {
        // Running the report on the executor means the native callback does not wait for it to
        // finish.
        this.service.rpcThreadExcutor.execute(new ReportDataTask(this, param));
    }
}
