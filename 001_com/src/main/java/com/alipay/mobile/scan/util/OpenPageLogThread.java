/*
 * Sends one "openPage" behavior event with a tab-switch case ID, on its own thread. The page name
 * given to the constructor becomes param1 unchanged, and a null name is passed through as is.
 */
package com.alipay.mobile.scan.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class OpenPageLogThread extends Thread {

    final String pageName;

    OpenPageLogThread(String pageName)
    {
        this.pageName = pageName;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("scan-tab-switch");
        behavor.setSeedID("scan-config");
        behavor.setAppID("10000007");
        behavor.setParam1(pageName);
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
