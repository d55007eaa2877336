package com.alipay.android.phone.search.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * Hands the search screen's behaviour records to the behaviour logger as events of their kind.
 */
public final class BehaviorLogger {

    public static void logBehavior(BehaviorLog log) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(log.userCaseId);
        behavor.setAppID(log.appId);
        behavor.setSeedID(log.seedId);
        behavor.setParam1(log.actionParam);
        behavor.setParam2(log.extParam);
        LoggerFactory.getBehavorLogger().event(log.actionType, behavor);
    }
}
