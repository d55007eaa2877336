/*
 * Runs on the service's RPC executor: it logs the buffer length, then passes the bytes to the
 * service's report wrapper.
 */
package com.alipay.edge.impl;

final class DeviceDataTask
        implements Runnable {
    final byte[] data;
    final DeviceDataListener listener;

    DeviceDataTask(DeviceDataListener listener, byte[] data) {
        this.listener = listener;
        this.data = data;
    }

    public final void run() {
        // A null buffer is logged as length 0 and is still passed on unchanged.
        int dataLength = this.data == null ? 0 : this.data.length;
        EdgeRiskServiceImpl.logger.info("t0dbg", "syncWithServer reveived data, data length = " + dataLength);
        this.listener.service.reportDataWrap(this.data);
        EdgeRiskServiceImpl.logger.info("t0dbg", "syncWithServer finished.");
    }
}
