/*
 * Sends behavior-log events of three kinds (click, exposure and page monitoring) for a
 * caller-supplied seed ID, each tagged with the same app ID and the YUEBAO behavior property
 * through the shared behavior logger.
 */
package com.alipay.mobile.fund.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class BurryLogUtil
{

    public BurryLogUtil()
    {
    }

    /**
     * Parameters are event type, app ID, seed ID and behavior property, in that order; a fresh
     * Behavor is built per call, so no fields carry over between events.
     */
    private static void logEvent(String s, String s1, String s2, String s3)
    {
        Behavor behavor = new Behavor();
        behavor.setAppID(s1);
        behavor.setSeedID(s2);
        behavor.setBehaviourPro(s3);
        LoggerFactory.getBehavorLogger().event(s, behavor);
    }

    public static void logClick(String s)
    {
        logEvent("clicked", "20000032", s, "YUEBAO");
    }

    public static void logExposure(String s)
    {
        logEvent("exposure", "20000032", s, "YUEBAO");
    }

    public static void logPageMonitor(String s)
    {
        logEvent("pageMonitor", "20000032", s, "YUEBAO");
    }
}
