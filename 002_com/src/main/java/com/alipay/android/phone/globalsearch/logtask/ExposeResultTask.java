/*
 * Exposes the search result list through SpmTracker under a fixed spm id. The item map is built
 * with GlobalSearchLogger.buildItemsMap and then given its own ucid.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.List;
import java.util.Map;

public final class ExposeResultTask implements Runnable {
    final String bucketId;
    final String query;
    final SearchRequest2 model;
    final List items;

    final GlobalSearchLogger logger;

    public ExposeResultTask(GlobalSearchLogger logger, List items, SearchRequest2 model, String query, String bucketId) {
        this.logger = logger;
        this.items = items;
        this.model = model;
        this.query = query;
        this.bucketId = bucketId;
    }

    public final void run() {
        Map itemsMap = GlobalSearchLogger.buildItemsMap(this.items, this.model, this.query, this.bucketId);
        // The ucid is put after the map is built, so it replaces any ucid buildItemsMap may have
        // written. The returned map must be writable.
        itemsMap.put("ucid", "UC-SS-171115-01");
        SpmTracker.expose(this.logger.page, "a194.b1961.c8832", "GlobalSearch", itemsMap);
    }
}
