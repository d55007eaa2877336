/*
 * Finishes a ListLoadTask on the main handler. It updates the wealth tab from the group's held
 * dynamic result, or loads cached home info for the logged-in user.
 */
package com.alipay.android.widgets.asset;

import android.text.TextUtils;

final class PostLoadTask implements Runnable {
    final ListLoadTask loadTask;

    PostLoadTask(ListLoadTask listLoadTask) {
        this.loadTask = listLoadTask;
    }

    @Override
    public final void run() {
        if (this.loadTask.group.dynamicResult != null) {
            this.loadTask.group.updateWealthTab(this.loadTask.group.dynamicResult, true);
        } else if (this.loadTask.group.accountService != null && !TextUtils.isEmpty(this.loadTask.group.accountService.getCurrentLoginUserId())) {
            WealthHomeDynamicDataProcessor wealthHomeDynamicDataProcessor = this.loadTask.group.dynamicDataProcessor;
            wealthHomeDynamicDataProcessor.loadCacheHomeInfo(this.loadTask.group.accountService.getCurrentLoginUserId(), true);
        }
    }
}
