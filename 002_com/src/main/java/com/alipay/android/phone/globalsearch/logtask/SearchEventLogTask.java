/*
 * Records one search request as a Behavor event entry. The three params are the request type, the
 * query and the mapped search group. The ext params are session, device, time, location, start
 * offset, source tag and transfer flag. Everything except the constructor arguments is read when
 * run() executes, and the entry goes out through the behavior logger's event call.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class SearchEventLogTask implements Runnable {
    final String group;
    final SearchRequest2 model;
    final boolean suggest;
    final int start;

    SearchEventLogTask(SearchRequest2 model, String group, boolean suggest, int start) {
        this.model = model;
        this.group = group;
        this.suggest = suggest;
        this.start = start;
    }

    public final void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-160618-01");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setTrackId("event");
        behavor.setParam1(this.model.requestType);
        behavor.setParam2(this.model.getQuery());
        // With suggest true, known categories map to recommendation names such as appRec.
        // Otherwise the group is logged as given.
        behavor.setParam3(SearchTrackHelper.getSearchGroup(this.group, this.suggest));
        behavor.addExtParam("sessionId", SearchUtils.getSessionId());
        behavor.addExtParam("searchId", this.model.deviceId);
        behavor.addExtParam("time", String.valueOf(System.currentTimeMillis()));
        behavor.addExtParam("lat", CityLocation.getLatitude());
        behavor.addExtParam("lon", CityLocation.getLongitude());
        behavor.addExtParam("adcode", CityLocation.getAdCode());
        // SearchTrackHelper.logItemClick passes its index argument in as start.
        behavor.addExtParam("start", String.valueOf(this.start));
        behavor.addExtParam("resource", SearchUtils.getSourceTag());
        // This value comes from SearchConfig.isTransferEnabled(), not from the suggest field,
        // which only affects param3.
        behavor.addExtParam("suggest", String.valueOf(SearchConfig.isTransferEnabled()));
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
