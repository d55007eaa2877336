/*
 * Exposes search items through SpmTracker under a fixed spm id. It uses the same item map layout
 * as ExposeResultTask but with its own ucid and spm id.
 */
package com.alipay.android.phone.globalsearch.logtask;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;

import java.util.List;
import java.util.Map;

final class ExposeSearchItemsTask implements Runnable {
    final String bucketId;
    final String query;
    final SearchRequest2 model;
    final List items;

    final GlobalSearchLogger logger;

    ExposeSearchItemsTask(GlobalSearchLogger logger, List items, SearchRequest2 model, String query, String bucketId) {
        this.logger = logger;
        this.items = items;
        this.model = model;
        this.query = query;
        this.bucketId = bucketId;
    }

    public final void run() {
        Map itemsMap = GlobalSearchLogger.buildItemsMap(this.items, this.model, this.query, this.bucketId);
        // The ucid is set after buildItemsMap returns, so it takes precedence over any ucid the
        // map already holds. The map is changed in place.
        itemsMap.put("ucid", "UC-SS-150324-01");
        SpmTracker.expose(this.logger.page, "a194.b3029.c6805_0", "GlobalSearch", itemsMap);
    }
}
