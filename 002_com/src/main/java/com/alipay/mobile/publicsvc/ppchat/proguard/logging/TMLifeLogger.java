package com.alipay.mobile.publicsvc.ppchat.proguard.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Behaviour logs of the TM life pages, under the "Channels" behaviour like the other public
 * account logs.
 */
public final class TMLifeLogger {

    /**
     * The user started to share the TM life account from its setting page.
     */
    public static void logShare(String publicId) {
        Behavor behavor = new Behavor();
        behavor.setSeedID("TMLifeSettingShare");
        behavor.setBehaviourPro("Channels");
        behavor.addExtParam("publicId", publicId);
        behavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().click(behavor);
    }
}
