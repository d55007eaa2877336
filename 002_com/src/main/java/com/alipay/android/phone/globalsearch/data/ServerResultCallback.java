/*
 * Listener that each category processor of a HistorySearchSource is bound to; every update
 * republishes the owner's combined result list.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.globalsearch.ModelListener;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.core.sort.ReadyStateTracker;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class ServerResultCallback implements ModelListener
{
    final HistorySearchSource owner;
    
    ServerResultCallback(final HistorySearchSource owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onModelUpdated(final SearchRequest2 searchRequest, final String s) {
        // The Server group is marked ready in ReadyStateTracker whatever group name s holds, and
        // then the list is republished with the flag set to true.
        ReadyStateTracker.markReady(SearchCategory.Server.getName(), true);
        this.owner.publishResults(searchRequest, true);
    }
    
    @Override
    public final void onModelUpdatedAnimated(final SearchRequest2 searchRequest, final String s, final boolean b) {
        // The animated variant republishes with the caller's flag and leaves the ready state
        // alone.
        this.owner.publishResults(searchRequest, b);
    }
}
