/*
 * Runnable that sends one behaviour event with only fixed IDs and no parameters; every run sends
 * the same event.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 异常限制上报
 */
public final class ScanExceptionLimitReporter implements Runnable {

    @Override
    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("SCAN_RS_EXCEPTION_LIMITATION");
        behavor.setSeedID("SCAN_RS_EXCEPTION_LIMITATION");
        behavor.setAppID("10000007");
        behavor.setBehaviourPro("Scan");
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
