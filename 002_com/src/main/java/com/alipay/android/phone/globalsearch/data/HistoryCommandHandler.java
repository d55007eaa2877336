/*
 * Handles, for a HistorySearchSource, the change commands that ModelChangeApplier does not know:
 * clearHistory wipes the stored search history and republishes the owner's results, and refresh
 * queues a new server fetch.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.heat.SearchHistoryDb;
import com.alipay.mobile.framework.AlipayApplication;

final class HistoryCommandHandler extends ModelChangeApplier
{
    final HistorySearchSource owner;
    
    HistoryCommandHandler(final HistorySearchSource owner, final SearchCache cache) {
        super(cache);
        this.owner = owner;
    }
    
    @Override
    protected final void onUnknownAction(final String s, final String s2) {
        if ("clearHistory".equalsIgnoreCase(s2)) {
            SearchHistoryDb.getInstance(AlipayApplication.getInstance().getApplicationContext(), SearchUtils.getUserIdOrNologin()).clearHistory(SearchCategory.All.getName());
            final String code = SearchCategory.History.getName();
            // Clearing the stored rows alone would leave the History group in logManager and in
            // groupItems, so both are dropped before the last request is republished.
            this.owner.logManager.removeKey(code);
            if (this.owner.groupItems.containsKey(code)) {
                this.owner.groupItems.remove(code);
            }
            this.owner.publishResults(this.owner.lastRequest, true);
        }
        else if ("refresh".equalsIgnoreCase(s2)) {
            // The groupId is used as the fetch keyword, at page index 0.
            this.owner.scheduleFetch(this.owner.lastRequest, s, 0);
        }
    }
}
