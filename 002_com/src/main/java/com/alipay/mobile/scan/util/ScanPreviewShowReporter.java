/*
 * Runnable that sends one preview-show behaviour event with two time values in param1 and param2.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 上报扫码预览界面显示耗时
 */
public final class ScanPreviewShowReporter implements Runnable {
    final long firstValue;
    final long secondValue;

    public ScanPreviewShowReporter(long firstValue, long secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("scan.sps");//显示耗时日志
        behavor.setSeedID("ScanPreviewShow");
        behavor.setAppID("10000007");
        // Values of zero or below are skipped, so (0, 300) sends only param2 as "300" and leaves
        // param1 unset.
        if (firstValue > 0) {
            behavor.setParam1(String.valueOf(firstValue));                    
        }
        if (secondValue > 0) {
            behavor.setParam2(String.valueOf(secondValue));            
        }
        behavor.setBehaviourPro("Scan");
        
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
