/*
 * Logs a timing as a Behavor event. Param1 is cost= followed by the value and param2 is indexName=
 * followed by the name, e.g. 42 and contacts give "cost=42" and "indexName=contacts". A null name
 * is appended by StringBuilder as the text null.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class CostLogTask implements Runnable {
    final long cost;
    final String indexName;

    CostLogTask(long cost, String indexName) {
        this.cost = cost;
        this.indexName = indexName;
    }

    public void run() {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("GlobalSearch");
        behavor.setUserCaseID("UC-SS-150717-02");
        behavor.setAppID("20001003");
        behavor.setSeedID("search");
        behavor.setParam1(new StringBuilder("cost=").append(this.cost).toString());
        behavor.setParam2(new StringBuilder("indexName=").append(this.indexName).toString());
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }
}
