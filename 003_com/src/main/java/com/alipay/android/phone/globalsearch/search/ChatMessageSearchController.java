/*
 * Drives paging of chat-message search results. startSearch stores the keyword and request, sets
 * the page to 0 and hands the work to a background task. loadNextPage then moves the page window
 * on the first stored index result and publishes the results again through searchFromProvider. The
 * constructor builds its own chat-message data source, registers it in the search cache and
 * listens through MoreDataListener; reset and release take that source down to different degrees.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.ResultCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.datasource.SearchDataSource;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要负责翻页
 */
public final class ChatMessageSearchController extends BaseSearch{
    //关键字
    String keyword = "";

    /**
     * Created in the constructor; reset releases it and sets it to null, which is why reset and
     * release both check for null first.
     */
    public SearchDataSource searchModule;
    /**
     * Zero-based page number: startSearch sets it to 0, and each loadNextPage adds one before it
     * computes the window.
     */
    public int pageIndex = 0;
    public int count;

    //result
    List<IndexResult> indexResults = new ArrayList<IndexResult>();
    List<GlobalSearchModel> modelResults = new ArrayList<GlobalSearchModel>();
    LocalIndexSearch resultMerger;
    ItemCallback searchHost;

    //chat query
    String chatQuery;

    boolean firstLoad = true;

    /**
     * Given to searchModule together with groupId, so this controller's data-source results arrive
     * through MoreDataListener.
     */
    private final ResultCallback callback4 = new MoreDataListener(this);
    private SearchRequest2 request;

    @Override
    public final void reset() {
        super.reset();
        indexResults.clear();
        modelResults.clear();
        if (searchModule != null)
            searchModule.release();
        searchHost = null;
        searchModule = null;
    }

    @Override
    protected final boolean startSearch(SearchRequest2 request) {
        keyword = request.keyword;
        pageIndex = 0;
        this.request = request;
        BackgroundExecutor.execute(new ChatMessageTask(this, request));
        return true;
    }

    @Override
    public final void release() {
        super.release();
        indexResults.clear();
        modelResults.clear();
        if (searchModule != null) {
            searchModule.setListener(null, null);// 不再接受回调
            searchModule.clearAll();
        }
    }

    public ChatMessageSearchController(String query, ItemCallback searchHost) {
        super(SearchCategory.ChatMessage.getName());
        this.chatQuery = query;
        this.searchHost = searchHost;
        resultMerger = new LocalIndexSearch();
        searchModule = SearchFactory.createHandler(SearchCategory.ChatMessage, false);
        searchCache.registerProvider(SearchCategory.ChatMessage.serverName, searchModule);
        searchModule.setListener(groupId, callback4);
    }

    /**
     * 加载下一页消息
     */
    public final void loadNextPage() {
        // Needs a prior startSearch, which sets request, and a non-empty indexResults, since
        // get(0) below reads its first entry. Each page gets a fresh session token and start time,
        // so it is logged as a search of its own.
        request.sessionToken = SearchUtils.renewSessionId();
        startTime = System.currentTimeMillis();//分页，重置开始时间

        String category = SearchCategory.ChatMessage.getName();
        IndexResult indexResult = indexResults.get(0);
        pageIndex++;
        // After the increment, page 1 passes 20 and 40, and page 2 passes 40 and 60.
        indexResult.recountPage(pageIndex * 20, (pageIndex + 1) * 20);
        SearchUtils.defaultCount ++;
        // Only the first index result has its window moved, but the whole indexResults list is
        // merged again with the stored keyword and published under the chat-message category.
        List rootPage = LocalIndexSearch.search(indexResults, category, keyword, 0, false);
        searchFromProvider(rootPage, category, request);
        SearchLogger.logStartSearch(request);//打点
    }
}
