/*
 * Runs a search backed by a remote service. startSearch clears the client's parameters and the
 * handler's extra data for the group, then runs a ServerSearchTask on a background queue named
 * after the group; onRequest queues the next page the same way. The task writes results into the
 * handler, and onDataLoaded merges the handler's models and any cached related searches into the
 * list passed to the callback. onStart must run first, since it creates the client and handler the
 * other methods use, and paging state is read from the handler per group.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.datasource.ServerSearchSource;
import com.alipay.android.phone.globalsearch.result.SearchService;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.factory.SearchHelper;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public final class ServerSearch extends BaseSearcher {

    /**
     * Remote client created in onStart and shared with the task, which checks after each call
     * whether it holds search parameters.
     */
    SearchService client;

    public ServerSearch(String groupId, ItemCallback callback) {
        super(groupId, callback);
        // Never true; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Cancels the pending server task of this group and starts a new one.
    private void startServerTask(String groupId, SearchRequest2 request) {
        // Passing false leaves a task that is already running uninterrupted; ServerSearchTask
        // drops that task's result if the keyword has changed in the meantime.
        BackgroundExecutor.cancelAll(groupId, false);
        // Queued under the group id, the same id the cancel above uses.
        BackgroundExecutor.execute(new ServerSearchTask(this, request), groupId, null);
    }

    @Override
    protected final void onStart(String groupId, SearchCategory category) {
        this.client = new SearchService();
        // The base handler is always created for the Server category; two group names then get
        // extra setup for the App or Contacts category.
        this.handler = SearchFactory.createHandler(SearchCategory.Server, false);
        if ("app_server".equals(groupId)) {
            initHandler(SearchCategory.App);
        } else if ("community".equals(groupId)) {
            initHandler(SearchCategory.Contacts);
        }
    }

    @Override
    protected final void onDataLoaded(List<GlobalSearchModel> results, SearchRequest2 request, boolean abort) {
        List<GlobalSearchModel> models = this.handler.loadModels(this.groupId, results.isEmpty());
        // The divider marks the end of the incoming items before the handler models are appended.
        if (!results.isEmpty()) {
            results.get(results.size() - 1).showFooterDivider = true;
        }
        results.addAll(models);
        // onDataLoaded requires the handler to be a ServerSearchSource, whose relatedModel is
        // passed on to the callback.
        ServerSearchSource serverSearcher = (ServerSearchSource) this.handler;
        // Related searches stored in the cache under "related_search" come last in the list.
        List<GlobalSearchModel> related = this.searchCache.getResults("related_search");
        if (related != null && !related.isEmpty()) {
            results.addAll(related);
        }
        // As in IndexedSearch, a leading header cell loses its itemId when the search is not
        // enabled.
        if (!this.enabled && results.size() > 0 && SearchHelper.isHeaderCell(results.get(0))) {
            ((SearchItemModel) results.get(0)).itemId = null;
        }
        this.callback.onItemsLoaded(results, request, abort, serverSearcher.relatedModel);
    }

    @Override
    protected final boolean startSearch(SearchRequest2 request) {
        super.startSearch(request);
        SearchService searchClient = this.client;
        LogCatLog.e("searchdev", "clear searchParam");
        // Cleared so the new keyword does not reuse the previous keyword's parameters; the task
        // later passes hasSearchParams to the handler.
        searchClient.searchParams = null;
        // Extra data for this group from the previous keyword is discarded before the new search
        // starts.
        this.handler.clearMoreData(this.groupId);
        markStep(SearchCategory.Server.getName());
        startServerTask(this.groupId, request);
        return true;
    }

    @Override
    public final void onRequest(SearchRequest2 request) {
        // No handler means onStart has not run.
        if (this.handler == null) {
            return;
        }
        markStep(SearchCategory.Server.getName());
        startServerTask(this.groupId, request);
        // The logged page index is the handler's current index for this group.
        SearchLogger.logSearchEvent(request, this.handler.getPageIndex(this.groupId), this.groupId, request.hasMore);
        super.onRequest(request);
    }

    @Override
    public final boolean hasMore() {
        // City service groups never page.
        if (this.handler == null || TextUtils.equals(this.groupId, SearchCategory.CityService.getName())) {
            return false;
        }
        if (this.handler instanceof ServerSearchSource) {
            ServerSearchSource serverSearcher = (ServerSearchSource) this.handler;
            String id = this.groupId;
            // A group with no entry in hasMoreByGroup has no more pages.
            if (!serverSearcher.hasMoreByGroup.containsKey(id)) {
                return false;
            }
            boolean has = serverSearcher.hasMoreByGroup.get(id).booleanValue();
            LogCatLog.d("search_server", "groupId + " + id + " has:" + has);
            return has;
        }
        // Other handlers fall back to the inherited hasMore flag.
        return this.hasMore;
    }

    @Override
    public final List<FilterGroupModel> getFilterGroups() {
        // Requires onStart to have created the handler.
        return this.handler.getFilterGroups();
    }
}
