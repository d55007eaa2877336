/*
 * Searches chat history in the local index. onStart adds a ChatSorter. startSearch resets paging
 * and runs ChatMessageTask2 in the background, which fills results, sorts them and reports the
 * first page. fetchPage then runs later pages over the same results list and feeds them to
 * searchFromProvider, catching any failure.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.cache.ChatSorter;
import com.alipay.android.phone.businesscommon.cache.ResultSorter;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.alipay.mobile.common.logging.LogCatLog;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

/**
 * 聊天记录搜索。
 * 
 */
public final class ChatMessageSearcher extends IndexedSearch {
    /**
     * 排序策略
     */
    ResultSorter store;

    public ChatMessageSearcher(String groupId, ItemCallback callback) {
        super(groupId, callback);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onStart(String groupId, SearchCategory category) {
        super.onStart(groupId, category);
        // ChatMessageTask2 uses this sorter to order the raw index hits before the first page is
        // cut.
        store = new ChatSorter();
    }

    @Override
    protected final boolean startSearch(SearchRequest2 query) {
        super.startSearch(query);
        /* 起始页面 */
        pageIndex = 0;

        // The query runs off the calling thread; returning true tells the caller the search is
        // under way.
        BackgroundExecutor.execute(new ChatMessageTask2(this, query));

        return true;
    }

    @Override
    protected final boolean fetchPage(SearchRequest2 query, int pageIndex, int pageSize) {
        try {
            markStep(groupId);

            // The end index is pageSize, capped at the list size. With 50 results and pageSize 20
            // the slice is pageIndex to 20 and hasMore stays as it was; with 30 results and
            // pageSize 50 it ends at 30 and hasMore becomes false.
            int toIndex = pageSize;
            if (pageSize >= results.size()) {
                hasMore = false;
                toIndex = results.size();
            }
            // The offset argument is 0 because the slice already starts at pageIndex.
            List<GlobalSearchModel> searchResults = LocalIndexSearch.search(results.subList(pageIndex, toIndex), groupId,
                    query.keyword, 0, true);
            searchFromProvider(searchResults, groupId, query);

            return true;
        } catch (Throwable throwable) {
            // Any failure, including a bad subList range, is logged and reported as false instead
            // of being thrown to the caller.
            LogCatLog.printStackTraceAndMore(throwable);
            return false;
        }
    }
}
