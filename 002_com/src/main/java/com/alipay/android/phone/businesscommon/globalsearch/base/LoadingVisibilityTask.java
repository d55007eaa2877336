/*
 * Shows the list's loading footer while loaded is false and hides it otherwise, reading the flag
 * when the task runs rather than when it was queued.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.view.View;

/**
 * 执行设置加载中是否显示的任务
 */
final class LoadingVisibilityTask implements Runnable {
    final SearchListFragment page;

    LoadingVisibilityTask(SearchListFragment page) {
        this.page = page;
    }

    public final void run() {
        if (page.loadingView != null) {
            page.loadingView.setVisibility(page.loaded ? View.GONE : View.VISIBLE);
        }
    }

}
