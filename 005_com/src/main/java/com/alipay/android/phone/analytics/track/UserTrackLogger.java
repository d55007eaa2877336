package com.alipay.android.phone.analytics.track;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Hands user-track records to the behaviour logger as events of their kind.
 */
public final class UserTrackLogger {

    public static void log(UserTrackEvent event) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(event.userCaseId);
        behavor.setAppID(event.appId);
        behavor.setSeedID(event.seedId);
        behavor.setParam1(event.firstExtra);
        behavor.setParam2(event.secondExtra);
        LoggerFactory.getBehavorLogger().event(event.actionType, behavor);
    }
}
