/*
 * Swaps the loading state into the list's status area, creating the LoadingState child on first
 * use and reusing it afterwards; nothing is queued on it.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import com.alipay.android.phone.businesscommon.globalsearch.suggest.state.LoadingState;

final class StatusPageTask implements Runnable {
    final SearchListFragment page;

    StatusPageTask(SearchListFragment page) {
        this.page = page;
    }

    public final void run() {
        if (page.statusFragment == null) {
            page.statusFragment = new LoadingState(page.controller, page.config);
        }
        page.showFragment(page.statusFragment);
    }
}
