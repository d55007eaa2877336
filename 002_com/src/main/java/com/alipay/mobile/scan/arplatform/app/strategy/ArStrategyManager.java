/*
 * Turns one consultRes response for a single postcode into AR model downloads and deletions, then
 * reports the new and removed model paths to a prepare listener. setConsultResResultPB accepts the
 * first non-null result whose postcode matches and ignores later ones until destroy resets the
 * prepared flag. Model bookkeeping goes through the shared ModelFileManager, and downloads finish
 * through callbacks that are given this manager. On the paths that start no download here, the
 * recognition instance is marked as having its VIP data.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import android.text.TextUtils;

import com.alipay.distinguishprod.common.service.gw.result.route.ConsultResResultPB;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.falcon.FalconArRecognitionInstance;

import java.util.List;

public class ArStrategyManager {

    public static final String TAG = "ArStrategyManager";
    private String myPostcode;
    /**
     * Volatile so that other threads see a result as handled once one thread takes it. It is set
     * before handling, so a result that throws is not retried.
     */
    private volatile boolean prepared = false;
    private StrategyManager.OnStrategyPrepareListener listener;

    public ArStrategyManager(String postcode) {
        this.myPostcode = postcode;
    }

    /**
     * 重新计算AR需要的vip模型列表
     *
     * @param consultResResultPB 此次consultRes响应PB
     */
    private void handleConsultResResult(final ConsultResResultPB consultResResultPB) {

        ModelFileManager modelFileManager = ModelFileManager.getInstance();

        // The first handled response marks the model store as synced with the server.
        if (!modelFileManager.hasSyncWithServer()) {
            modelFileManager.setSyncWithServer(true);
        }

        if (modelFileManager.needUpdate(consultResResultPB)) {
            // When NetworkUtils.isWiFiMobileNetwork rejects the network and the no-WiFi download
            // switch is off, this returns before any change, leaving the VIP data status unset.
            if (!NetworkUtils.isWiFiMobileNetwork(AlipayApplication.getInstance().getApplicationContext()) && !ArConfigManager.getInstance().downloadVipPkgNoWifi()) {
                Logger.d(TAG, "handleConsultResResult: not download vip package in non-wifi network");
                return;
            }
            // Deleted model paths are resolved here, before markDelModels runs in the no-add
            // branch, and are passed on to the callbacks or the listener.
            final List<String> delModelPaths = modelFileManager.getModelPathsByCloudIds(consultResResultPB.delPgkList);

            if (consultResResultPB.addPgkList != null && consultResResultPB.addPgkList.size() > 0) {
                //download modelFile
                final List highPriorityPkgList = modelFileManager.getHighPriorityModels(consultResResultPB.addPgkList);
                final List normPriorityPkgList = modelFileManager.getNormPriorityModels(consultResResultPB.addPgkList);
                // High priority models load first, and their callback carries the normal priority
                // list. If neither list has entries, nothing more happens here.
                if (highPriorityPkgList != null && highPriorityPkgList.size() > 0) {
                    // The normal priority packages follow once the high priority ones are in.
                    modelFileManager.addNewModels(highPriorityPkgList, new HighPriorityLoadCallback(this, normPriorityPkgList, consultResResultPB, delModelPaths));
                } else if (normPriorityPkgList != null && normPriorityPkgList.size() > 0) {
                    // With no high priority models, the whole add list is passed, not only the
                    // normal priority list.
                    modelFileManager.addNewModels(consultResResultPB.addPgkList, new NormalPriorityAddCallback(this, consultResResultPB, modelFileManager, delModelPaths));
                }
            } else {
                // For a deletion-only update, this marks the removed models, stores the new
                // version, then notifies the listener with null new paths.
                if (consultResResultPB.delPgkList != null && consultResResultPB.delPgkList.size() > 0) {
                    ModelFileManager.getInstance().markDelModels(consultResResultPB.delPgkList, true);
                }
                ModelFileManager.getInstance().updateVersion(consultResResultPB.newVersion);
                reloadTargets(null, delModelPaths);
                FalconArRecognitionInstance.getInstance().setVipDataStatus(true);
            }

        } else {
            FalconArRecognitionInstance.getInstance().setVipDataStatus(true);
        }
    }


    final void reloadTargets(List<String> newModelPaths, List<String> delModelPaths) {
        // Does nothing once destroy has cleared the listener; otherwise it always reports type AR
        // and this manager's postcode.
        if (listener != null) {
            listener.onStrategyPrepare(EventStrategy.StrategyType.AR, myPostcode, newModelPaths, delModelPaths);
        }
    }

    public void destroy() {
        // Resetting prepared lets a later result for the same postcode be handled again.
        this.prepared = false;
        listener = null;
    }


    public void setConsultResResultPB(final ConsultResResultPB consultResResultPB, final String postcode) {
        if (prepared || !TextUtils.equals(myPostcode, postcode)) {
            return;
        }
        Logger.d(TAG, "setConsultResResultPB: result=" + consultResResultPB + ", postcode=" + postcode);
        // A null result leaves prepared false, so a later non-null result is still accepted.
        if (consultResResultPB != null) {
            prepared = true;
            try {
                handleConsultResResult(consultResResultPB);
            } catch (Exception e) {
                Logger.e(TAG, "handleConsultResResult exception", e);
            }
        }
    }


    //设置完成监听
    public void setListener(StrategyManager.OnStrategyPrepareListener listener) {
        this.listener = listener;
    }
}
