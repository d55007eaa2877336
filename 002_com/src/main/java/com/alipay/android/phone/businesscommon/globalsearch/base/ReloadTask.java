/*
 * Shows the no-result state with a tip for the given keyword. The NoResultState child is created
 * once and reused, the tip task is queued on it first, and then the child replaces the list in the
 * status area.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.NoResultTipTask;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.NoResultState;

final class ReloadTask implements Runnable {
    final SearchListFragment page;
    final String keyword;

    ReloadTask(SearchListFragment page, String keyword) {
        this.page = page;
        this.keyword = keyword;
    }

    public final void run() {
        if (page.searchFragment == null) {
            page.searchFragment = new NoResultState(page.controller, page.config);
        }
        NoResultState state = page.searchFragment;
        state.postTask(new NoResultTipTask(state, keyword), 0L);
        page.showFragment(page.searchFragment);
    }
}
