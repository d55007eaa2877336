/*
 * Runnable that StageUpdateTask posts after a refreshing stage update. It loads the cached home
 * info for the current user through the group reached from that stage task.
 */
package com.alipay.android.widgets.asset;

import android.text.TextUtils;

import com.alipay.android.widgets.asset.utils.AssetLogger;

final class StageCacheLoadTask implements Runnable {
    final StageUpdateTask stageTask;

    StageCacheLoadTask(StageUpdateTask stageTask) {
        this.stageTask = stageTask;
    }

    public final void run() {
        // A missing account service or an empty user id ends the task after a debug log, with no
        // load.
        if (this.stageTask.widgetGroup.accountService == null || TextUtils.isEmpty(this.stageTask.widgetGroup.accountService.getCurrentLoginUserId())) {
            AssetLogger.logDebug("AssetWidgetGroup", "stageExecutor, accountService error");
            return;
        }
        this.stageTask.widgetGroup.newRpcProcess.loadCacheHomeInfo(this.stageTask.widgetGroup.accountService.getCurrentLoginUserId(), true);
    }
}
