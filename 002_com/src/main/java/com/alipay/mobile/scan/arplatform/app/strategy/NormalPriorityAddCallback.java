package com.alipay.mobile.scan.arplatform.app.strategy;

import com.alipay.distinguishprod.common.service.gw.result.route.ConsultResResultPB;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

import java.util.List;

/**
 * Callback used to notify the completion of normal priority model files loading. If the
 * load succeed, the version is updated and targets are reloaded, or else the failure is
 * only logged.
 */

final class NormalPriorityAddCallback implements ModelMoveCallback {
    final ArStrategyManager strategyManager;
    final ConsultResResultPB consultResult;
    final ModelFileManager fileManager;
    final List currentTargets;

    NormalPriorityAddCallback(ArStrategyManager manager, ConsultResResultPB result, ModelFileManager modelFileManager, List targets) {
        strategyManager = manager;
        consultResult = result;
        fileManager = modelFileManager;
        currentTargets = targets;
    }

    @Override
    public void onFailure(String errMsg) {
        // The version is left unchanged, so a later consult offers the same packages again.
        Logger.d("ArStrategyManager", "Failed to add normal priority models, msg is " + errMsg);
    }

    @Override
    public void onComplete(List modelPaths) {
        // fileManager is the same singleton that getInstance returns. Marking must come before
        // updateVersion for its md5 snapshot.
        if (consultResult.delPgkList != null && consultResult.delPgkList.size() > 0) {
            fileManager.markDelModels(consultResult.delPgkList, true);
        }
        ModelFileManager.getInstance().updateVersion(consultResult.newVersion);
        // Reloads with the new files together with the targets held before the download.
        strategyManager.reloadTargets(modelPaths, currentTargets);
        FalconArRecognitionInstance.getInstance().setVipDataStatus(true);
    }
}
