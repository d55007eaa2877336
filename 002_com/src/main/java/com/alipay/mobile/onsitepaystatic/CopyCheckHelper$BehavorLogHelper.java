/*
 * Builds and emits behavior-log events for the copy check, stamping each one with a fixed seed ID,
 * business property and logger level, and passing the caller's strings through as params 1 to 3.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Events are sent only when config.montior is on; the three-argument form sends an empty third
 * param.
 */
public class CopyCheckHelper$BehavorLogHelper {
    public static void logBehavorEvent(CopyCheckConfig config, String param1, String param2) {
        logBehavorEvent(config, param1, param2, "");
    }

    /**
     * Every caller in the copy check passes its own config, so the monitor flag is read per call
     * and not cached here.
     */
    public static void logBehavorEvent(CopyCheckConfig config, String param1, String param2, String param3) {
        if (config.montior) {
            Behavor behavor = new Behavor();
            behavor.setSeedID("sec_copy_check");
            behavor.setBehaviourPro("OnsitePay");
            behavor.setLoggerLevel(2);
            behavor.setParam1(param1);
            behavor.setParam2(param2);
            behavor.setParam3(param3);
            LoggerFactory.getBehavorLogger().event("event", behavor);
        }
    }
}
