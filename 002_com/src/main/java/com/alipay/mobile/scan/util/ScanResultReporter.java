/*
 * Runnable that sends one scan-success behaviour event with a result's type and text as extra
 * parameters and its index as param3.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.mascanengine.MaScanResult;

/**
 * scanResult上报任务
 */
public final class ScanResultReporter implements Runnable {
    final MaScanResult result;
    final int index;

    public ScanResultReporter(MaScanResult result, int index) {
        this.result = result;
        this.index = index;
    }
    
    @Override
    public final void run() {
        // A null result sends nothing; a non-null result must have a non-null type, because its
        // toString is called.
        if (result != null) {
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("UC-SCANAPP-150617-01");
            behavor.setSeedID("scansucc");
            behavor.setAppID("10000007");
            behavor.setBehaviourPro("Scan");
            behavor.addExtParam("type", result.type.toString());
            behavor.addExtParam("text", result.text);
            // The index is sent as a decimal string, for example 2 becomes "2".
            behavor.setParam3(Integer.valueOf(index).toString());//上报index
            LoggerFactory.getBehavorLogger().event("event", behavor);
        }
    }
}
