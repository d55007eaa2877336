/*
 * Logs a successful scan as one behaviour event that carries the result's type and text as extra
 * parameters.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.mascanengine.MaScanResult;

final class ScanSuccessLogThread extends Thread {
    final MaScanResult result;

    ScanSuccessLogThread(MaScanResult result) {
        this.result = result;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-SCANAPP-150617-01");
        behavor.setSeedID("scansucc"); // 点位ID
        behavor.setAppID("10000007");
        // Both result and result.type must be non-null here, because toString() is called on type
        // inside run().
        behavor.addExtParam("type", result.type.toString());
        behavor.addExtParam("text", result.text);

        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
