/*
 * Logs a search that found nothing as a Behavor event. Param1 is noResult, param2 the request's
 * query and param3 its deviceId. An extras map adds the source tag and, when hot words were shown,
 * hotword=y.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import java.util.HashMap;
import java.util.Map;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;

public final class NoResultTask implements Runnable {
    final SearchRequest2 request;
    final boolean hotword;

    public NoResultTask(SearchRequest2 request, boolean showHotWord) {
        this.request = request;
        this.hotword = showHotWord;
    }

    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-151127-02");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1("noResult");
        // request must be non-null, since both its query and deviceId are read here.
        behavor.setParam2(this.request.getQuery());
        behavor.setParam3(this.request.deviceId);
        Map<String, String> behaviorMap = new HashMap();
        behaviorMap.put("resource", SearchUtils.getSourceTag());

        // Without hot words the key is left out entirely rather than set to another value.
        if (this.hotword) {
            behaviorMap.put("hotword", "y");
        }
        SearchTrackHelper.addExtras(behaviorMap, behavor);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
