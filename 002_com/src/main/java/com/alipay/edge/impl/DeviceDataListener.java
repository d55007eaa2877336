/*
 * Receives device data pushed from the native bridge and hands each buffer to the service's RPC
 * executor, so the callback returns at once.
 */
package com.alipay.edge.impl;

final class DeviceDataListener
        implements EdgeNativeBridge.T0DeviceDataListener {
    final EdgeRiskServiceImpl service;

    DeviceDataListener(EdgeRiskServiceImpl service) {
        this.service = service;
    }

    public final void onDeviceData(byte[] data) {
        this.service.rpcThreadExcutor.execute(new DeviceDataTask(this, data));
    }
}
