/*
 * Logs a behaviour event for each successful scan on its own background thread, tagged mpaas_scan
 * with the result's type name and text.
 */
package com.alipay.mobile.mascanengine;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class BuryRecord {

    /**
     * 扫码成功埋点
     * @param result
     */
    public static void recordScanSuccess(final MaScanResult result) {
        // A new thread per call keeps logging off the caller's thread; result and its type must be
        // non-null, or run throws on that thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Behavor behavor = new Behavor();
                behavor.setParam1("mpaas_scan");
                behavor.setParam2(result.type.toString());
                behavor.setParam3(result.text);
                LoggerFactory.getBehavorLogger().event("", behavor);
            }
        }).start();
    }

}
