/*
 * Paged local-index search for one group. startSearch runs SimpleTask in the background, which
 * gathers sorted hits from every table of the group and reports the first page. fetchPage then
 * pages through those sources in order, repaging the head source and moving on to the next one
 * when it is used up.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.api.IndexResult;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.result.LocalIndexSearch;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

/**
 * 分页搜索
 * 
 */
public final class SimpleSearcher extends IndexedSearch {

    /**
     * @param groupId 模块名
     * @param callback 回调
     */
    public SimpleSearcher(String groupId, ItemCallback callback) {
        super(groupId, callback);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final boolean startSearch(SearchRequest2 query) {
        super.startSearch(query);

        /* 起始页面 */
        pageIndex = 0;

        // The query runs off the calling thread; returning true reports that the search has
        // started.
        BackgroundExecutor.execute(new SimpleTask(this, query));

        return true;

    }

    @Override
    protected final boolean fetchPage(SearchRequest2 query, int pageIndex, int pageSize) {
        markStep(groupId);
        String moduleName = groupId;
        // An empty results list reports success with no callback.
        if (results.isEmpty()) {
            return true;
        }

        // Only the head source's window moves; the search then reads models from every source in
        // the list.
        IndexResult indexResult = results.get(0);
        indexResult.recountPage(pageIndex, pageSize);

        List<GlobalSearchModel> searchResults = LocalIndexSearch.search(results, moduleName, query.keyword, 0, false);
        searchFromProvider(searchResults, moduleName, query);

        // With a total of 45 and pageSize 20, hasMore is true; with 15 it is false, and then the
        // next source is moved up if there is one.
        hasMore = indexResult.getTotalSize() > pageSize;
        if (!hasMore && results.size() > 1) {
            results.remove(0);
            // The next request pages the next source from its own first row.
            this.pageIndex = -1;
            hasMore = true;
        }
        // Results reach the caller through searchFromProvider, not through this return value.
        return false;
    }

}
