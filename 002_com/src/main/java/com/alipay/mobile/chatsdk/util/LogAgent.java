package com.alipay.mobile.chatsdk.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Behaviour logs of the chat sdk, named after their user case id.
 */
public final class LogAgent {

    /**
     * A message of the public account came down: the down side of UC_FWC_151025_01 (upMsg).
     */
    public static void UC_FWC_151025_02(String publicId) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC_FWC_151025_02");
        behavor.setAppID("public");
        behavor.setSeedID("downMsg");
        behavor.setParam1(publicId);
        LoggerFactory.getBehavorLogger().event("", behavor);
    }
}
