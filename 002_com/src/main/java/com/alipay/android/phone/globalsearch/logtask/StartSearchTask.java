/*
 * Logs the start of a search as a Behavor event with an empty event name. Param1 is startSearch,
 * param2 the request's query and param3 its deviceId, plus the source tag. The request must be
 * non-null, since both fields are read when run executes.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class StartSearchTask implements Runnable {
    final SearchRequest2 request;

    StartSearchTask(SearchRequest2 request) {
        this.request = request;
    }

    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-151127-01");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1("startSearch");
        behavor.setParam2(this.request.getQuery());
        behavor.setParam3(this.request.deviceId);
        behavor.addExtParam("resource", SearchUtils.getSourceTag());
        LoggerFactory.getBehavorLogger().event("", behavor);
    }
}
