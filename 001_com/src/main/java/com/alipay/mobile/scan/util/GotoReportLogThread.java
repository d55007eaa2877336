/*
 * Sends one fixed "openPage" behavior event when run, on its own thread. It takes no input, so
 * every instance logs the same case, seed and app IDs.
 */
package com.alipay.mobile.scan.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class GotoReportLogThread extends Thread {

    GotoReportLogThread()
    {
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("scan-goto-report");
        behavor.setSeedID("scan.gr0");
        behavor.setAppID("10000007");
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
