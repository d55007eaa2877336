/*
 * Receives completion callbacks from the search data sources and rebuilds the controller's shared
 * results list from the search cache, in the order given by SearchService.getSortKeys, before
 * passing it to the ItemCallback host. Both methods take the same steps: clear results, gather the
 * non-empty category lists and append a padding item. When every category is ready, they also
 * stamp each item with the session token and log the search. onSelected also marks the server
 * category ready and always reports the list as complete, while onSelectedWithFlag takes
 * completeness from its flag and may append a loading item.
 */
package com.alipay.android.phone.globalsearch.search;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.ResultCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchReadyState;
import com.alipay.android.phone.globalsearch.datasource.RecentDataSource;
import com.alipay.android.phone.globalsearch.datasource.ServerSearchSource;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.SearchService;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

final class SearchCallbackImpl implements ResultCallback {
    private final SearchController searchTask;
    
    SearchCallbackImpl(SearchController searchTask) {
        this.searchTask = searchTask;
    }
    
	@Override
	public void onSelected(SearchRequest2 request, String type) {
        // Marking the server ready first lets the isAllReady checks below count this call.
        // RecordSearchTask calls this method directly when the server search ends early or fails.
        SearchReadyState.markReady(SearchCategory.Server.getName(), true);
        if (searchTask.results == null) {
            return;
        }
        // results is the controller's shared list, and every callback builds it again from scratch
        // instead of patching it.
        searchTask.results.clear();

        SearchCache searchCache = searchTask.searchCache;
        List<String> resultOrders = new ArrayList<String>();
        resultOrders.addAll(SearchService.getSortKeys());
        if (searchTask.callback != null) {
            boolean publicAccountStillRefreshing = false;
            
            RecentDataSource recentModule = (RecentDataSource) searchCache.getProvider(SearchCategory.Recent.serverName);
            if (searchCache.getResults(SearchCategory.PublicPlatForm.serverName) != null || recentModule.hasPublicPlatform) {
                //搜索云端或者公众号模块有返回结果时，不再显示之前的公众号数据
                publicAccountStillRefreshing = true;
            }
            ServerSearchSource serverModule = (ServerSearchSource) searchCache.getProvider(SearchCategory.Server.serverName);
            GlobalSearchModel relatedModel = serverModule.relatedModel;
            // The list is rebuilt and delivered only when the reporting category or all categories
            // are ready; otherwise results stays empty after the clear above.
            if (SearchReadyState.isReady(type) || SearchReadyState.isAllReady()) {
                for (String name : resultOrders) {
                    List<GlobalSearchModel> result = searchCache.getResults(name);
                    // Three kinds of group are skipped: the public-platform list when the flag
                    // above is set, related_search when no earlier group has added anything, and
                    // any missing or empty list. For example, with sort keys A, related_search and
                    // B and an empty A, the related group is dropped while B is still added.
                    if ((TextUtils.equals(name, SearchCategory.PublicPlatForm.getName()) && publicAccountStillRefreshing)
                            || TextUtils.equals(name, "related_search") && searchTask.results.isEmpty() 
                            || (result == null) || result.isEmpty()) {
                        continue;
                    }
                    searchTask.results.addAll(result);
                }
                
                if (!searchTask.results.isEmpty()) {
                    // The padding item goes last, and only when something was added, so a search
                    // with no hits delivers an empty list.
                    searchTask.results.add(searchTask.paddingModel);
                }
                searchTask.callback.onItemsLoaded(searchTask.results, request, true, relatedModel);
            }
        }
        
        // This step does not depend on callback, so the search is logged once all categories are
        // ready even when no host is attached.
        if (SearchReadyState.isAllReady()) {
            try {
                if (!searchTask.results.isEmpty()) {
                    for (GlobalSearchModel m : searchTask.results) {
                        //所有非header、padding的item都需要打点切记
                        if (!"WALLET-SEARCH|MoreCell".equals(m.templateId) && 
                                !"WALLET-SEARCH|HeaderCell".equals(m.templateId)
                                && !"WALLET-SEARCH@Padding".equals(m.templateId)
                                && !"WALLET-SEARCH@Loading".equals(m.templateId)) {
                            // Each item's price field is set to the request's session token.
                            m.price = request.sessionToken;
                        }else {
                            m.price = request.sessionToken;
                        }
                    }
                    if(SearchManager.loggingEnabled){
                        SearchManager.loggingEnabled = false;
                    }
                }
                // Uses the startTime that SearchController.startSearch set before the search
                // began.
                searchTask.logSearch(searchTask.startTime);
            }catch (Throwable e){
                LogCatLog.printStackTraceAndMore(e);
            }
        }
	}

	/**
	 * Rebuilds the list the same way as onSelected but does not mark the server ready. It is
	 * synchronized on this callback instance, so concurrent calls of this method run one at a
	 * time.
	 */
	@Override
	public synchronized void onSelectedWithFlag(SearchRequest2 request,
			String type, boolean hasAllResults) {
        if (searchTask.results == null) {
            return;
        }
        searchTask.results.clear();

        SearchCache searchCache = searchTask.searchCache;
        List<String> resultOrders = new ArrayList<String>();
        resultOrders.addAll(SearchService.getSortKeys());
        if (searchTask.callback != null) {
            boolean publicAccountStillRefreshing = false;
            
            RecentDataSource recentModule = (RecentDataSource) searchCache.getProvider(SearchCategory.Recent.serverName);
            if (searchCache.getResults(SearchCategory.PublicPlatForm.serverName) != null || recentModule.hasPublicPlatform) {
                //搜索云端或者公众号模块有返回结果时，不再显示之前的公众号数据
                publicAccountStillRefreshing = true;
            }
            ServerSearchSource serverModule = (ServerSearchSource) searchCache.getProvider(SearchCategory.Server.serverName);
            GlobalSearchModel relatedModel = serverModule.relatedModel;
            if (SearchReadyState.isReady(type) || SearchReadyState.isAllReady()) {
                for (String name : resultOrders) {
                    List<GlobalSearchModel> result = searchCache.getResults(name);
                    if ((TextUtils.equals(name, SearchCategory.PublicPlatForm.getName()) && publicAccountStillRefreshing)
                            || TextUtils.equals(name, "related_search") && searchTask.results.isEmpty() 
                            || (result == null) || result.isEmpty()) {
                        continue;
                    }
                    searchTask.results.addAll(result);
                }
                
                if (!searchTask.results.isEmpty()) {
                    searchTask.results.add(searchTask.paddingModel);
                    // The loading item follows the padding only when neither hasAllResults nor the
                    // global ready state says the search is finished, as in a partial update while
                    // some category is still pending.
                    boolean reallyAllReady = hasAllResults || SearchReadyState.isAllReady();
                    if (!reallyAllReady) {
                        searchTask.results.add(searchTask.loadingModel);
                    }
                }
                // hasAllResults is passed on as given, so the host can be told the list is partial
                // even when the global ready state kept the loading item out.
                searchTask.callback.onItemsLoaded(searchTask.results, request, hasAllResults, relatedModel);
            }
        }
        
        if (SearchReadyState.isAllReady()) {
            try {
                if (!searchTask.results.isEmpty()) {
                    for (GlobalSearchModel m : searchTask.results) {
                        //所有非header、padding的item都需要打点切记
                        if (!"WALLET-SEARCH|MoreCell".equals(m.templateId) && 
                                !"WALLET-SEARCH|HeaderCell".equals(m.templateId)
                                && !"WALLET-SEARCH@Padding".equals(m.templateId)
                                && !"WALLET-SEARCH@Loading".equals(m.templateId)) {
                            m.price = request.sessionToken;
                        }else {
                            m.price = request.sessionToken;
                        }
                    }
                    if(SearchManager.loggingEnabled){
                        SearchManager.loggingEnabled = false;
                    }
                }
                searchTask.logSearch(searchTask.startTime);
            }catch (Throwable e){
                LogCatLog.printStackTraceAndMore(e);
            }
        }
	}
	
}
