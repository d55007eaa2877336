/*
 * Runs a paged local search over index results. onStart creates the collector, sorter and handler;
 * onRequest advances pageIndex and asks the subclass for the matching slice through fetchPage;
 * onDataLoaded merges the handler's models into the loaded list before handing it to the callback.
 * A null handler means onStart has not run, and then onRequest does nothing and hasMore reports no
 * more pages. The shared results list is cleared on reset and is also the lock that
 * LocalSearchTask holds while refilling it.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.alipay.android.phone.globalsearch.result.LocalSearchProvider;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexedSearch extends BaseSearcher {
    protected LocalSearchProvider collector;
    protected LocalIndexSearch sorter;
    /**
     * Raw index hits of the current search; tasks synchronize on this list while clearing and
     * refilling it.
     */
    protected List<IndexResult> results = new ArrayList();
    /**
     * Counts next-page requests and is incremented before each fetch.
     */
    protected int pageIndex = 0;

    public IndexedSearch(String groupId, ItemCallback callback) {
        super(groupId, callback);
        // Never true; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Receives start and end as multiples of pageSize computed in onRequest, which ignores the
     * returned value.
     */
    protected abstract boolean fetchPage(SearchRequest2 request, int start, int end);

    @Override
    public final void reset() {
        super.reset();
        if (this.results != null) {
            this.results.clear();
        }
        // The collector exists only after onStart, hence the null check.
        if (this.collector != null) {
            this.collector.release();
        }
    }

    @Override
    protected void onStart(String groupId, SearchCategory category) {
        this.collector = new LocalSearchProvider();
        this.sorter = new LocalIndexSearch();
        this.handler = SearchFactory.createHandler(category, false);
    }

    @Override
    protected void onDataLoaded(List<GlobalSearchModel> results, SearchRequest2 request, boolean abort) {
        // The flag tells the handler whether the incoming list is empty.
        List<GlobalSearchModel> models = this.handler.loadModels(this.groupId, results.isEmpty());
        // The divider goes on the last incoming item, so it separates that item from the handler
        // models appended after it.
        if (!results.isEmpty()) {
            results.get(results.size() - 1).showFooterDivider = true;
        }
        results.addAll(models);
        // When the search is not enabled, a leading header cell loses its itemId.
        if (!this.enabled && results.size() > 0 && SearchHelper.isHeaderCell(results.get(0))) {
            ((SearchItemModel) results.get(0)).itemId = null;
        }
        this.callback.onItemsLoaded(results, request, abort, null);
    }

    @Override
    public final void onRequest(SearchRequest2 request) {
        // Without a handler onStart has not run, so there is nothing to page.
        if (this.handler == null) {
            return;
        }
        this.startTime = System.currentTimeMillis();
        // Each page request gets a fresh session token.
        request.sessionToken = SearchUtils.renewSessionId();
        // The index is advanced before use, so the first call asks for page 1: with pageSize 20
        // that is start 20 and end 40.
        this.pageIndex++;
        int start = this.pageIndex * this.pageSize;
        fetchPage(request, start, this.pageSize + start);
        super.onRequest(request);
    }

    @Override
    public boolean hasMore() {
        return this.handler != null && this.hasMore;
    }
}
