/*
 * Runs one server search on a background thread and passes the answer to the server cache. It
 * builds a SearchRequest from its own arguments and from SearchController's shared fields, times
 * the RPC, and drops answers whose query no longer matches currentWord or that arrive after the
 * word was cleared. Otherwise it stores the returned searchParams and sort order on the controller
 * and calls ServerSearchCache.onSearchResult. RPC and other exceptions are logged and leave the
 * result null, which onSearchResult treats as no server result.
 */
package com.alipay.android.phone.search.cache;

import android.text.TextUtils;

import com.alipay.android.mobilesearch.biz.rpc.model.SearchRequest;
import com.alipay.android.mobilesearch.biz.rpc.model.SearchResult;
import com.alipay.android.phone.businesscommon.globalsearch.GlobalSearchHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.rpc.RpcException;

final class SearchRequestTask implements Runnable {
    final SearchController owner;

    private final String keyword;
    private final String groupIn;
    private final int size;
    private final int start;

    SearchRequestTask(SearchController searchController, String keyword, int size, int start, String groupIn) {
        this.owner = searchController;
        this.keyword = keyword;
        this.size = size;
        this.start = start;
        this.groupIn = groupIn;
    }

    @Override
    public final void run() {
        // Becomes the isBillMore flag passed on; it ends up true only if the controller holds a
        // non-empty searchParams after the answer is applied.
        boolean z = true;
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.query = this.keyword;
        searchRequest.actionSrc = SearchController.actionSrc;
        searchRequest.sessionId = GlobalSearchHelper.getDataRoot();
        searchRequest.searchSrc = "searchbutton";
        searchRequest.location = GlobalSearchHelper.getLocation();
        searchRequest.size = this.size;
        searchRequest.start = this.start;
        searchRequest.trace = "DEBUG";
        searchRequest.queryIndex = String.valueOf(GlobalSearchHelper.searchCount);
        searchRequest.groupIn = this.groupIn;
        searchRequest.searchParams = this.owner.searchParams;
        searchRequest.clientOs = "android";
        searchRequest.clientVersion = GlobalSearchHelper.getAppVersion();
        searchRequest.birdParams = this.owner.dynamicTemplateService.birdParams("");
        SearchResult result = null;
        // Elapsed milliseconds of the RPC; stays 0 when the call throws before the second
        // timestamp is taken.
        long cost = 0;
        LogCatLog.i("xiaoming", "keyword : " + this.keyword + " , start : " + this.start + " , groupIn : " + this.groupIn + " , searchParam : " + this.owner.searchParams + " , size : " + this.size + " , session : " + searchRequest.sessionId);
        try {
            long beforeQueryTime = System.currentTimeMillis();
            result = SearchController.searchFacade.search(searchRequest);
            long afterQueryTime = System.currentTimeMillis();
            cost = afterQueryTime - beforeQueryTime;
            LogCatLog.d("search", "get SearchResult : " + result.resultCode + " " + result.resultMsg);
            // The user has typed another word since this request was sent, so nothing is cached
            // and no listener is told.
            if (result != null && !TextUtils.equals(result.query, SearchController.currentWord)) {
                LogCatLog.e("xiaoming", "server return query : " + result.query + " , curreatWord : " + SearchController.currentWord + ", drop this result");
                return;
            }
            // If the search word was cleared while the request ran, the answer is discarded the
            // same way.
            if (TextUtils.isEmpty(SearchController.currentWord)) {
                return;
            }
        } catch (RpcException e2) {
            LogCatLog.printStackTraceAndMore(e2);
        } catch (Exception e3) {
            LogCatLog.printStackTraceAndMore(e3);
        }
        // a failed request is still handed on, so listeners get refreshed
        ServerSearchCache serverCache = (ServerSearchCache) SearchManager.getCache("server");
        if (result != null) {
            // Overwritten even when the server returns no value, which turns the flag below false.
            this.owner.searchParams = result.searchParams;
            LogCatLog.d("xiaoming", "query : " + result.query + " searchParam : " + this.owner.searchParams);
            try {
                String sort = result.sort;
                // A sort string such as "app,bill" replaces the order with the two keys "app" and
                // "bill"; an empty or missing sort keeps the current order.
                if (!TextUtils.isEmpty(sort)) {
                    this.owner.sortKeys.clear();
                    for (String s : sort.split(",")) {
                        LogCatLog.i("search_sort", "sort key is : " + s);
                        this.owner.sortKeys.add(s);
                    }
                }
            } catch (Exception e) {
                Exception exception = e;
                LogCatLog.printStackTraceAndMore(exception);
            }
        }
        LogCatLog.d("xiaoming", "cost : " + cost);
        SearchController searchController = this.owner;
        if (TextUtils.isEmpty(searchController.searchParams)) {
            z = false;
        }
        // The request's start offset goes in as searchMode; onSearchResult gives a value of -1
        // special handling for the bill group's more flag.
        serverCache.onSearchResult(result, z, searchRequest.start, cost);
    }
}
