/*
 * Reports an ad display as a Behavor event. The constructor only stores three values and an extras
 * map. When run executes, it builds a record tagged GlobalSearch with seed ADshow and copies the
 * values into params 1 to 3. SearchTrackHelper.addExtras then merges the map, and the record is
 * emitted as an openPage event.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

final class AdShowTask implements Runnable {
    final String param1;
    final String param2;
    final String param3;
    final Map extras;

    AdShowTask(String param1, String param2, String param3, Map extras) {
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.extras = extras;
    }

    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-151811-02");
        behavor.setAppID("20001003");
        behavor.setSeedID("ADshow");
        behavor.setParam1(this.param1);
        behavor.setParam2(this.param2);
        behavor.setParam3(this.param3);
        SearchTrackHelper.addExtras(this.extras, behavor);
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
