/*
 * Sends click-behavior logs around sync-callback registration and message receipt. The
 * registration time is shared in a static field so that each received message can report how long
 * it came after the last registration.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class MonitorHelper {
    /**
     * Stays 0 until logRegistCallback runs, so a message logged before any registration reports
     * its time since the epoch.
     */
    private static long lastRegistTime = 0;

    private static void logClick(String userCaseId, String seedId
            , String param1, String param2, String param3
    ) {
        Behavor behavor = new Behavor();
        behavor.setParam1(param1);
        behavor.setParam2(param2);
        behavor.setParam3(param3);
        behavor.setUserCaseID(userCaseId);
        behavor.setAppID("20000056");
        behavor.setSeedID(seedId);
        LoggerFactory.getBehavorLogger().click(behavor);
    }

    /**
     * The delay is in milliseconds. For example, a registration at 1000 and a message at 1250 give
     * param1 "250".
     */
    public static void logGetSyncMessage() {
        logClick("UC_FFC_150917_02"
                , "ospgetsyncmsg"
                , String.valueOf(System.currentTimeMillis() - lastRegistTime)
                , "-", "-");
    }

    public static void logRegistCallback() {
        lastRegistTime = System.currentTimeMillis();
        logClick("UC_FFC_150917_01"
                , "ospregcallback"
                , "-", "-", "-");
    }
}
