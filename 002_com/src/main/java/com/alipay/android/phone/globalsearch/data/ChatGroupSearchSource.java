/*
 * Searches the chat group category against local index tables and passes the sorted hits to the
 * base searcher's dispatch path. A search request queues an IO task. One path queries every chat
 * group table, sorts the pooled items with the sorter made in init, and dispatches one page; the
 * other runs a category search through the formatter and then clears the loading flag. Paging
 * through loadPage is not offered, because it always returns false.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.sort.PlainResultSorter;
import com.alipay.android.phone.businesscommon.sort.ResultSorter;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.remote.LocalResults;
import com.alipay.android.phone.mobilesearch.model.SqliteTableModel;

import java.util.List;

public final class ChatGroupSearchSource extends PagedSearcher
{
    /**
     * Created in init as a PlainResultSorter; searchChatGroups sorts with it, so init has to run
     * before any chat group search.
     */
    ResultSorter cacheStore;
    /**
     * Cleared once a category search has dispatched its results.
     */
    boolean loading;
    
    public ChatGroupSearchSource(final String s, final ResultListener session) {
        super(s, session);
    }
    
    // Searches every chat group index table, sorts the hits and publishes them.
    void searchChatGroups(final SearchRequest2 searchRequest) {
        final String s = SearchCategory.ChatGroup.getName();
        final List tableList = this.getLocalSearchService().getTableList(s);
        // The shared items list is emptied first so hits from an earlier query never mix in; when
        // the table list is null the method stops with the list empty and nothing dispatched.
        this.items.clear();
        if (tableList != null) {
            for (final SqliteTableModel model : (List<SqliteTableModel>) tableList) {
                final List list = this.getLocalSearchService().doSearchWithSort(model.getIndexName(), searchRequest.getQuery(), 0, 50000);
                if (list != null) {
                    // Hits from all tables go into one list before sorting, so the final order
                    // comes from the sorter, not from table order.
                    this.items.addAll(list);
                }
            }
            this.cacheStore.sort(this.items);
            // The offset given to LocalResults.search is pageIndex * 10; for example, page 2 gives
            // 20.
            this.dispatchResults(LocalResults.search(this.items, s, searchRequest.getQuery(), this.pageIndex * 10, false), s, searchRequest);
        }
    }
    
    void searchCategory(final SearchRequest2 searchRequest, final SearchCategory searchCategory) {
        this.dispatchResults(this.formatter.search(searchCategory, searchRequest.getQuery()), searchCategory.getName(), searchRequest);
        this.loading = false;
    }
    
    @Override
    protected final void init(final String s, final SearchCategory searchCategory) {
        super.init(s, searchCategory);
        this.cacheStore = new PlainResultSorter();
    }
    
    @Override
    protected final boolean doSearch2(final SearchRequest2 searchRequest) {
        super.doSearch2(searchRequest);
        // The search work is queued on the IO thread, and this method returns true at once.
        ThreadHandler.getInstance().addIoTask(new SearchTaskCallback(this, searchRequest));
        return true;
    }
    
    @Override
    protected final boolean loadPage(final SearchRequest2 searchRequest2, final int n, final int n2) {
        return false;
    }
    
    @Override
    public final boolean isLocalOnly() {
        return false;
    }
}
