/*
 * Handles the end of an image pre-download for one SyncMsgModel. Errors are turned into an int
 * code and passed to PreDownloader.onDownloadFailed, which adjusts retry counters, persists the
 * model and reports the failure. Success marks the model downloaded, notifies listeners registered
 * for its business and persists it. Both onError and onSucc first lower the shared
 * downloadingCount.
 */
package com.alipay.android.resourcemanager.predownload;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.resourcemanager.ResourcePreDownloader;
import com.alipay.android.resourcemanager.api.ResCallbackRegister;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.android.resourcemanager.NetworkUtils2;
import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Calendar;

public final class ImageDownloadCallback implements APImageDownLoadCallback {
    final PreDownloader preDownloader;
    final SyncMsgModel model;

    public ImageDownloadCallback(PreDownloader preDownloader, SyncMsgModel model) {
        this.preDownloader = preDownloader;
        this.model = model;
    }

    @Override
    public void onProcess(String originalurl, int process) {
    }

    @Override
    public void onError(APImageDownloadRsp rsp, Exception error) {
        // Decremented before any early return, including the invalid-network and cancel exits.
        preDownloader.downloadingCount--;
        boolean invalidNetwork = NetworkUtils2.isInvalidWifi(((ConnectivityManager) preDownloader.multimediaImageService.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo());
        if (invalidNetwork) {
            LoggerFactory.getTraceLogger().info("ResourcePreDownloader", "download error because of invalid network,do not handle this error");
            return;
        }

        APImageRetMsg.RETCODE errCode = null;
        if (rsp != null && rsp.getRetmsg() != null) {
            errCode = rsp.getRetmsg().getCode();
        }

        // A cancelled load returns without touching the model; a cancel issued through
        // PreDownloader.cancel has already cleared isDownloading.
        if (errCode == APImageRetMsg.RETCODE.CANCEL) {
            return;
        }

        // A missing return code is passed as -1.
        preDownloader.onDownloadFailed(model, errCode != null ? errCode.value : -1);
    }

    @Override
    public void onSucc(APImageDownloadRsp rsp) {
        preDownloader.downloadingCount--;
        // Listeners are notified before the model is updated and persisted below.
        ResCallbackRegister.getInstance().post(model.business, model.downloadUrl);
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "download finish " + model.resType + " id = " + model.downloadUrl);
        // A repeat success, where hasDownload is already true, is reported as "successagain" and
        // counted in extraRetryTimes.
        if (model.localStatus.hasDownload) {
            BehaviorReporter.reportEnd("successagain", model, null);
            model.localStatus.extraRetryTimes++;
            model.localStatus.extraRetryDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } else {
            BehaviorReporter.reportEnd("success", model, null);
        }

        model.localStatus.hasDownload = true;
        model.localStatus.isDownloading = false;
        ResourcePreDownloader.updateTaskInMemory(model.downloadUrl, model);
        ResourcePreDownloader.updateTaskInSp(preDownloader.multimediaImageService, model.downloadUrl, model);
    }
}
