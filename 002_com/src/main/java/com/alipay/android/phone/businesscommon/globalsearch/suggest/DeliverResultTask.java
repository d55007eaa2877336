/*
 * Runnable that hands a finished search request, together with the searcher's initial results, to
 * the page held by the controller's page config. SearchController queues it through postTask
 * instead of calling the page inline.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class DeliverResultTask implements Runnable {
    final SearchController owner;
    final SearchRequest2 result;

    DeliverResultTask(SearchController owner, SearchRequest2 result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        PageConfig2 pageConfig2 = ((BaseSearchFragment) this.owner).controller;
        // Delivery is skipped silently if the page config, its page or the searcher is missing,
        // for example after onDestroy has set the searcher to null.
        if (pageConfig2 != null && pageConfig2.getPage() != null && this.owner.searcher != null) {
            pageConfig2.getPage().onSearchResult(this.owner.searcher.getInitialResults(), this.result);
        }
    }
}
