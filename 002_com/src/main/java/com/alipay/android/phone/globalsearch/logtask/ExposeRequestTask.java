/*
 * Exposes one search request through SpmTracker under a fixed spm id. Request type, query, group,
 * start offset and action source come from the caller. Session, location and source tag are read
 * when run() executes. It writes the same fields that SearchEventLogTask puts in a Behavor, plus
 * actionSrc.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.CityLocation;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.HashMap;
import java.util.Map;

final class ExposeRequestTask implements Runnable {
    final int start;
    final SearchRequest2 model;
    final String group;
    final boolean suggest;
    final String actionSrc;

    final GlobalSearchLogger logger;

    ExposeRequestTask(GlobalSearchLogger logger, SearchRequest2 model, String group, boolean suggest, int start, String actionSrc) {
        this.logger = logger;
        this.model = model;
        this.group = group;
        this.suggest = suggest;
        this.start = start;
        this.actionSrc = actionSrc;
    }

    public final void run() {
        Map hashMap = new HashMap();
        hashMap.put("ucid", "UC-SS-160618-01");
        hashMap.put("actionId", "event");
        hashMap.put("requestType", this.model.requestType);
        hashMap.put("query", this.model.getQuery());
        // When suggest is true, getSearchGroup turns known category names into recommendation
        // group names. For example, a group matching the App category becomes appRec, while an
        // unmatched group passes through unchanged.
        hashMap.put("searchGroup", SearchTrackHelper.getSearchGroup(this.group, this.suggest));
        hashMap.put("sessionId", SearchUtils.getSessionId());
        hashMap.put("searchId", this.model.deviceId);
        // Time at which the task runs, in epoch milliseconds.
        hashMap.put("time", String.valueOf(System.currentTimeMillis()));
        hashMap.put("lat", CityLocation.getLatitude());
        hashMap.put("lon", CityLocation.getLongitude());
        hashMap.put("adcode", CityLocation.getAdCode());
        hashMap.put("start", String.valueOf(this.start));
        hashMap.put("resource", SearchUtils.getSourceTag());
        // This field reports SearchConfig.isTransferEnabled(), not the suggest flag passed to the
        // constructor, which only affects searchGroup.
        hashMap.put("suggest", String.valueOf(SearchConfig.isTransferEnabled()));
        hashMap.put("actionSrc", this.actionSrc);
        SpmTracker.expose(this.logger.page, "a194.b3029.c6859", "GlobalSearch", hashMap);
    }
}
