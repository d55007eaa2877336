package com.alipay.mobile.scan.arplatform.app.strategy;

import com.alipay.distinguishprod.common.service.gw.result.route.ConsultResResultPB;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

import java.util.List;

/**
 * Callback used to notify the completion of high priority model files loading. If
 * the load succeed, loading of the remaining model files will be started, or else
 * the failure is only logged.
 */

final class HighPriorityLoadCallback implements ModelMoveCallback {
    /** models to add after the high priority ones, may be null */
    final List highPriorityModels;
    /** the whole consult result or null */
    final ConsultResResultPB consultResult;
    /** current targets, may be null*/
    final List currentTargets;
    final ArStrategyManager strategyManager;

    /**
     * models is the batch to download once the high priority batch has finished.
     */
    HighPriorityLoadCallback(ArStrategyManager manager, List models, ConsultResResultPB result, List targets) {
        strategyManager = manager;
        highPriorityModels = models;
        consultResult = result;
        currentTargets = targets;
    }

    @Override
    public void onFailure(String errMsg) {
        // The version is not updated, so the next consult with changes still counts as an update.
        Logger.d("ArStrategyManager", "Failed to add high priority models, msg is " + errMsg);
    }

    @Override
    public void onComplete(List modelPaths) {
        Logger.d("ArStrategyManager", "Add high priority models success");

        // Reload targets with the high priority model files
        strategyManager.reloadTargets(modelPaths, null);

        // Load normal priority model files if there are

        if (highPriorityModels != null && highPriorityModels.size() > 0) {
            // The version bump and deletion marking are deferred to NormalPriorityLoadCallback.
            ModelFileManager.getInstance().addNewModels(highPriorityModels, new NormalPriorityLoadCallback(this));
        } else {
            // With no second batch, finish here. Deletions are marked before updateVersion so its
            // md5 snapshot excludes them.
            if (consultResult != null) {
                if (consultResult.delPgkList != null && consultResult.delPgkList.size() > 0) {
                    ModelFileManager.getInstance().markDelModels(consultResult.delPgkList, true);
                }
                ModelFileManager.getInstance().updateVersion(consultResult.newVersion);
            }

            FalconArRecognitionInstance.getInstance().setVipDataStatus(true);
        }
    }
}
