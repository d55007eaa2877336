/*
 * Records one clickback event as a Behavor entry with a fixed user case id and the given value as
 * param2. It is sent through the behavior logger's event call with the event name "event".
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ClickbackLogTask implements Runnable {
    final String value;

    public ClickbackLogTask(String value) {
        this.value = value;
    }

    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-150324-03");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1("clickback");
        behavor.setParam2(this.value);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
