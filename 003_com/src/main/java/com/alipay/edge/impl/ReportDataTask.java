/*
 * Runs on the RPC executor to pass one block of native device data to the service's
 * reportDataWrap, logging its length before and a line after.
 */
package com.alipay.edge.impl;

import com.alipay.android.hackbyte.ClassVerifier;

final class ReportDataTask implements Runnable {
    final DeviceDataForwarder listener;
    final byte[] data;

    ReportDataTask(final DeviceDataForwarder listener, final byte[] data) {
        super();
        this.listener = listener;
        this.data = data;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        int len = 0;
        // Null data is logged as length 0 but is still passed on as null.
        if (data == null) {
            len = 0;
        } else {
            len = data.length;
        }

        EdgeRiskServiceImpl.logger.info("t0dbg",
                "syncWithServer reveived data, data length = " + len);
        this.listener.service.reportDataWrap(data);
        EdgeRiskServiceImpl.logger.info("t0dbg", "syncWithServer finished.");
    }
}
