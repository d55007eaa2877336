/*
 * Runs a local search once per request on a background thread through LocalSearchTask and does not
 * page. onStart adds a chat sorter to the parent's setup, and the task reads it, so onStart must
 * run before startSearch schedules work.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.cache.ResultSorter;
import com.alipay.android.phone.businesscommon.cache.ChatSorter;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class LocalChatSearch extends IndexedSearch {

    ResultSorter chatSorter;

    public LocalChatSearch(String groupId, ItemCallback callback) {
        super(groupId, callback);
        // Never true; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onStart(String groupId, SearchCategory category) {
        super.onStart(groupId, category);
        // Created after super.onStart so the task finds both the collector and chatSorter.
        this.chatSorter = new ChatSorter();
    }

    @Override
    protected final boolean startSearch(SearchRequest2 request) {
        super.startSearch(request);
        // The task runs off the calling thread; returning true means only that it was scheduled.
        BackgroundExecutor.execute(new LocalSearchTask(this, request));
        return true;
    }

    /**
     * Paging is disabled: no page is fetched, and hasMore is always false.
     */
    @Override
    protected final boolean fetchPage(SearchRequest2 request, int start, int offset) {
        return false;
    }

    @Override
    public final boolean hasMore() {
        return false;
    }
}
