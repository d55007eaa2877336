/*
 * Tracks a batch of model downloads. Each resource-ready report bumps a counter shared on the
 * manager, and once that counter reaches or passes the batch total, the manager is told to move
 * the finished models. A failed download instead reports the failure to the move callback and asks
 * the manager to clean up and cancel what is still in flight. Progress and timeout reports are
 * ignored.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.util.ARResourceCenter;

final class ModelDownloadCallback implements ARResourceCenter.ARResourceCallback {
    final String modelName;
    final int totalCount;
    final ModelMoveCallback callback;
    final ModelFileManager manager;

    ModelDownloadCallback(ModelFileManager manager, String modelName, int totalCount, ModelMoveCallback callback) {
        this.manager = manager;
        this.modelName = modelName;
        this.totalCount = totalCount;
        this.callback = callback;
    }

    @Override // com.alipay.mobile.scan.arplatform.util.ARResourceCenter.ARResourceCallback
    public final void resourceReady(String resourceType, boolean isUpdate) {
        // The counter lives on the manager, so all callbacks of one batch add to it; with a total
        // of 3, the third ready report triggers the move.
        this.manager.completeCount++;
        Logger.d(ModelFileManager.TAG, "addNewModels: # " + this.modelName + " finished, " + this.manager.completeCount + "/" + this.totalCount + " in total");
        if (this.manager.completeCount >= this.totalCount) {
            Logger.d(ModelFileManager.TAG, "All models downloaded!");
            this.manager.handleAllModelsDownloaded(this.callback);
        }
    }

    @Override // com.alipay.mobile.scan.arplatform.util.ARResourceCenter.ARResourceCallback
    public final void resourceFailure(String resType, String errCode, Object... extras) {
        Logger.d(ModelFileManager.TAG, "addNewModels: # " + resType + " failed, errCode is " + errCode);
        if (this.callback != null) {
            this.callback.onFailure("# " + resType + " failed");
        }
        this.manager.cleanUpAndCancelTasksInFlight();
    }

    @Override // com.alipay.mobile.scan.arplatform.util.ARResourceCenter.ARResourceCallback
    public final void resourceDownloading(double process) {
    }

    @Override // com.alipay.mobile.scan.arplatform.util.ARResourceCenter.ARResourceCallback
    public final void resourceTimeout() {
    }
}
