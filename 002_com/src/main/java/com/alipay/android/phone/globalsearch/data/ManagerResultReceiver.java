/*
 * Listener that forwards model updates to the manager's doSearch. A plain update first marks the
 * server category ready in ReadyStateTracker and passes true as the third argument. An animated
 * update passes the adapterChanged flag through unchanged.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.globalsearch.ModelListener;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.core.sort.ReadyStateTracker;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class ManagerResultReceiver implements ModelListener {
    final SearchManager manager;

    ManagerResultReceiver(SearchManager manager) {
        this.manager = manager;
    }

    public final void onModelUpdated(SearchRequest2 request, String category) {
        boolean ready = true;
        ReadyStateTracker.markReady(SearchCategory.Server.getName(), ready);
        this.manager.doSearch(category, request, ready);
    }

    public final void onModelUpdatedAnimated(SearchRequest2 request, String category,
                                             boolean adapterChanged) {
        this.manager.doSearch(category, request, adapterChanged);
    }
}
