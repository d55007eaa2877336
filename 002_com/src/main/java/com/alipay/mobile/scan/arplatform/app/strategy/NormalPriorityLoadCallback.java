package com.alipay.mobile.scan.arplatform.app.strategy;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

import java.util.List;

/**
 * Callback used to notify the completion of normal priority model files loading. If
 * the load succeed, the version is updated and targets are reloaded, or else the
 * failure is only logged.
 */

final class NormalPriorityLoadCallback implements ModelMoveCallback {
    final HighPriorityLoadCallback highPriorityCallback;

    NormalPriorityLoadCallback(HighPriorityLoadCallback callback) {
        highPriorityCallback = callback;
    }

    @Override
    public void onFailure(String errMsg) {
        // The version stays unchanged and the targets from the high priority reload remain in use.
        Logger.d("ArStrategyManager", "Failed to load normal priority models, msg is " + errMsg);
    }

    @Override
    public void onComplete(List modelPaths) {
        Logger.d("ArStrategyManager", "Add normal priority models success");
        if (highPriorityCallback.consultResult.delPgkList != null
                && highPriorityCallback.consultResult.delPgkList.size() > 0) {
            // Deletions must be marked before updateVersion so the stored md5 excludes them.
            ModelFileManager.getInstance().markDelModels(highPriorityCallback.consultResult.delPgkList, true);
        }
        ModelFileManager.getInstance().updateVersion(highPriorityCallback.consultResult.newVersion);
        // Now merges the new files with the targets captured before loading began.
        highPriorityCallback.strategyManager.reloadTargets(modelPaths, highPriorityCallback.currentTargets);
        FalconArRecognitionInstance.getInstance().setVipDataStatus(true);
    }
}
