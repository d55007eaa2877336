/*
 * Sends one exposure through SpmTracker for both the group area a194.b3949.c9420 and its entry
 * d16858. Both use the item map that GlobalSearchLogger.buildItemsMap builds from the stored
 * items, request, query and bucket id.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.List;
import java.util.Map;

public final class ExposeGroupTask implements Runnable {
    final String bucketId;
    final String query;
    final SearchRequest2 model;
    final List items;

    final GlobalSearchLogger logger;

    public ExposeGroupTask(GlobalSearchLogger logger, List items, SearchRequest2 model, String query, String bucketId) {
        this.logger = logger;
        this.items = items;
        this.model = model;
        this.query = query;
        this.bucketId = bucketId;
    }

    public final void run() {
        // The map is built once and passed to both expose calls. Unlike ExposeResultTask, no ucid
        // is added here.
        Map itemsMap = GlobalSearchLogger.buildItemsMap(this.items, this.model, this.query, this.bucketId);
        SpmTracker.expose(this.logger.page, "a194.b3949.c9420", "GlobalSearch", itemsMap);
        SpmTracker.expose(this.logger.page, "a194.b3949.c9420.d16858", "GlobalSearch", itemsMap);
    }
}
