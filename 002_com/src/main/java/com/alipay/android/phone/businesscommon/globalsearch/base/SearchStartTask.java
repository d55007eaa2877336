/*
 * Prepares and shows the no-result state at the start of a page-config search, but only while the
 * fragment still has an activity. It creates the NoResultState child once, queues a monitor task
 * that logs the request with the current debug flag, and queues the no-result update for keyword,
 * tab name and request on the child. It then swaps the child into the status area.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.NoResultUpdateTask;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.NoResultState;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.data.SearchRegistry;
import com.alipay.android.phone.globalsearch.logtask.NoResultTask;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

/**
 * 执行搜索时无结果页面初始化的任务.
 */
final class SearchStartTask implements Runnable {
    final SearchListFragment page;
    final String keyword;
    final String tabName;
    final SearchRequest2 model;
    final GlobalSearchModel pageContext;

    SearchStartTask(SearchListFragment page, String keyword, String tabName, SearchRequest2 model, GlobalSearchModel pageContext) {
        this.page = page;
        this.keyword = keyword;
        this.tabName = tabName;
        this.model = model;
        this.pageContext = pageContext;
    }

    public final void run() {
        if (page.getActivity() != null) {
            if (page.searchFragment == null) {
                page.searchFragment = new NoResultState(page.controller, page.config);
            }
            NoResultState state = page.searchFragment;
            // The debug flag is read and then reset, so only the first search after it is set
            // carries it.
            boolean flag = SearchRegistry.debugMode;
            ThreadHandler.getInstance().addMonitorTask(new NoResultTask(model, flag));
            SearchRegistry.debugMode = false;
            state.postTask(new NoResultUpdateTask(state, keyword, tabName, model, pageContext), 0L);
            page.showFragment(page.searchFragment);
        }
        
    }
}
