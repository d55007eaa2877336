/*
 * Refreshes the group's wealth tab. It reuses the dynamic result already held when one exists, and
 * otherwise loads the cached home info for the logged-in user.
 */
package com.alipay.android.widgets.asset;

final class GroupRefreshTask implements Runnable {
    final AssetWidgetGroup group;

    GroupRefreshTask(AssetWidgetGroup group) {
        this.group = group;
    }

    @Override
    public final void run() {
        if (this.group.dynamicResult != null) {
            this.group.updateWealthTab(this.group.dynamicResult, true);
            // The return keeps the cache load from also running once a held result has been shown.
            return;
        }
        WealthHomeDynamicDataProcessor wealthHomeDynamicDataProcessor = this.group.dynamicDataProcessor;
        wealthHomeDynamicDataProcessor.loadCacheHomeInfo(this.group.accountService.getCurrentLoginUserId(), true);
    }
}
