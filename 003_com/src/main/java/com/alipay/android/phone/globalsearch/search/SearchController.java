/*
 * Coordinates one global search across all categories. The constructor creates one data source for
 * each category except All, registers each in the search cache and makes callback3 their listener.
 * startSearch clears the previous search and starts RecordSearchTask on a background thread, which
 * starts the per-category tasks. Those tasks publish through searchFromProvider and record their
 * times with recordTiming, while SearchCallbackImpl builds the shared results list for the
 * ItemCallback host.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.phone.businesscommon.cache.ChatSorter;
import com.alipay.android.phone.businesscommon.cache.DisabledSorter;
import com.alipay.android.phone.businesscommon.cache.ResultSorter;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.ResultCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchReadyState;
import com.alipay.android.phone.globalsearch.datasource.RecentDataSource;
import com.alipay.android.phone.globalsearch.datasource.SearchDataSource;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.log.SearchTrace;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.alipay.android.phone.globalsearch.result.LocalSearchProvider;
import com.alipay.android.phone.globalsearch.result.SearchService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索任务执行器
 */
public final class SearchController extends BaseSearch{
	
	LocalSearchProvider resultBuilder;
    /**
     * Chat sorter that ChatMessageSearchTask applies to chat-message hits.
     */
    ResultSorter appCache;
    /**
     * Disabled sorter that ChatGroupSearchTask applies to chat-group hits.
     */
    ResultSorter historyCache;
    SearchService serverSearcher;
	/**
	 * Listener of every registered data source; RecordSearchTask also calls it directly to end a
	 * search on the listed server codes or on errors.
	 */
	ResultCallback callback3 = new SearchCallbackImpl(this);
    private LocalIndexSearch resultMerger;
    /**
     * SearchCallbackImpl appends these marker items after the gathered results: padding whenever
     * results is non-empty, and loading only while the results are incomplete.
     */
    GlobalSearchModel paddingModel;
    GlobalSearchModel loadingModel;//添加到被搜索对象后面
    List<GlobalSearchModel> results = new ArrayList<GlobalSearchModel>();
    
    /**
     * Tag of the message-box background job; RecordSearchTask uses it to cancel an earlier job
     * before it starts a new one.
     */
    final String appAndPpchatTag = "global_search_app_and_ppchat";
    private final String recentTag = "global_search_recent";

    @Override
    public final void reset() {
        super.reset();
        results.clear();
        serverSearcher = null;
    }

    public final RecentDataSource getRecentModule(){
        return (RecentDataSource) searchCache.getProvider(SearchCategory.Recent.serverName);
    }

    @Override
    protected final boolean startSearch(SearchRequest2 request) {
        // Calls release first, which clears the results, the ready state and every provider, so
        // nothing from the previous keyword is shown or counted as ready.
        release();
        SearchManager.sessionCount = 0;//重置
        SearchUtils.defaultText = "";
        SearchLogger.logStartSearch(request);

        SearchUtils.defaultCount ++;
        startTime = System.currentTimeMillis();
        RecordSearchTask recordSearch = new RecordSearchTask(this, request);
        
        // Cancelling the recent tag first stops any RecordSearchTask still running for an older
        // keyword.
        BackgroundExecutor.cancelAll(recentTag, true);
        BackgroundExecutor.execute(recordSearch, recentTag, null);
        
        return true;
    }

    @Override
    public final void release() {
        super.release();
        results.clear();
        SearchReadyState.reset();
        // Only categories with a registered provider are cleared; All has none because the
        // constructor skips it.
        for (SearchCategory category : SearchCategory.values()) {
            SearchDataSource fetcher = searchCache.getProvider(category.serverName);
            if (fetcher != null) {
                fetcher.clearAll();
            }
        }
        if (resultBuilder != null) {
            resultBuilder.release();
        }
    }

    public SearchController(ItemCallback searchHost) {
        super(SearchCategory.All.getName());
        this.callback = searchHost;
        paddingModel = new GlobalSearchModel();
        paddingModel.templateId = "WALLET-SEARCH@Padding";
        loadingModel = new GlobalSearchModel();
        loadingModel.templateId = "WALLET-SEARCH@Loading";//正在加载更多
        serverSearcher = new SearchService();
        resultBuilder = new LocalSearchProvider();
        resultMerger = new LocalIndexSearch();
        
        appCache = new ChatSorter();
        historyCache = new DisabledSorter();
        
		for (SearchCategory category : SearchCategory.values()) {
			if (category == SearchCategory.All) {
				continue;
			}
            SearchDataSource fetcher = SearchFactory.createHandler(category, true);
            searchCache.registerProvider(category.serverName, fetcher);
            fetcher.setListener(category.getName(), callback3);
        }
    }
    
    void recordTiming(String key, long millis) {
        try {
            // Timings go into the trace for the current startTime. An existing entry for the key
            // is replaced, and markStart is then called on the same trace.
            SearchTrace searchLog = searchCache.getLog(startTime);
            if (searchLog.costs.containsKey(key)) {
                searchLog.costs.remove(key);
            }
            searchLog.costs.put(key, millis);
            searchCache.getLog(startTime).markStart(key);
        } catch (Throwable e) {
        	LogCatLog.w("search log", e.getMessage());
        }
    }
    
    void runSearchTask(SearchCategory category, SearchRequest2 request) {
        // Runs on the calling thread instead of the background executor.
        final Runnable task = new SearchAndPublishTask(this, category, request);
        task.run();
    }

}
