/*
 * Logs a search page view as a Behavor openPage event. Param1 is the fixed word search, param2 the
 * query and param3 the search id. SearchTrackHelper.addExtras adds the caller's extras map before
 * the record is emitted.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.Map;

public final class MapEventTask implements Runnable {
    final String query;
    final String searchId;
    final Map extras;

    public MapEventTask(String query, String searchId, Map extras) {
        this.query = query;
        this.searchId = searchId;
        this.extras = extras;
    }

    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-150811-01");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1("search");
        behavor.setParam2(this.query);
        behavor.setParam3(this.searchId);
        SearchTrackHelper.addExtras(this.extras, behavor);
        LoggerFactory.getBehavorLogger().event("openPage", behavor);
    }
}
