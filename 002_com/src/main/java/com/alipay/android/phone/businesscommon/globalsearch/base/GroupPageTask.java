/*
 * Shows the network-error state in the list's status area. It creates the NetErrorState child once
 * and then reuses it. It queues a retry task on that child for the error status, page id, scene
 * from scheduleDrain and request, then swaps the child in so the task runs once the child's view
 * exists.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.NetErrorRetryTask;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.NetErrorState;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class GroupPageTask implements Runnable {
    final SearchListFragment page;
    final int page1;
    final SearchRequest2 model;

    GroupPageTask(SearchListFragment page, int page1, SearchRequest2 model) {
        this.page = page;
        this.page1 = page1;
        this.model = model;
    }

    public final void run() {
        if (page.groupFragment == null) {
            page.groupFragment = new NetErrorState(page.controller, page.config);
        }
        NetErrorState state = page.groupFragment;
        state.postTask(new NetErrorRetryTask(state, page1, page.getPageId(), page.scheduleDrain(), model), 0L);
        page.showFragment(page.groupFragment);
    }
}
