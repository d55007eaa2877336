/*
 * Runnable that reloads the cached home info for the currently logged-in user through the group's
 * newRpcProcess.
 */
package com.alipay.android.widgets.asset;

import android.text.TextUtils;

import com.alipay.android.widgets.asset.utils.AssetLogger;

final class CacheHomeInfoLoadTask implements Runnable {
    final AssetWidgetGroup widgetGroup;

    CacheHomeInfoLoadTask(AssetWidgetGroup group) {
        this.widgetGroup = group;
    }

    public final void run() {
        // With no account service or an empty user id there is no key for the cache, so the task
        // logs and returns without loading.
        if (this.widgetGroup.accountService == null || TextUtils.isEmpty(this.widgetGroup.accountService.getCurrentLoginUserId())) {
            AssetLogger.logDebug("AssetWidgetGroup", "stage update, accountService error");
            return;
        }
        this.widgetGroup.newRpcProcess.loadCacheHomeInfo(this.widgetGroup.accountService.getCurrentLoginUserId(), true);
    }
}
