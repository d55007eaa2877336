/*
 * Handles the end of a video pre-download for one SyncMsgModel, with the same bookkeeping as the
 * file callback. Each terminal callback first lowers the shared downloadingCount raised by
 * PreDownloader.startDownload. Handled errors adjust retry counters, and success marks the model
 * downloaded and notifies listeners for its business. Both persist the model through
 * ResourcePreDownloader and report through BehaviorReporter, while an error seen on invalid Wi-Fi
 * is dropped. Start, progress and thumbnail events are ignored.
 */
package com.alipay.android.resourcemanager.predownload;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.phone.mobilecommon.multimedia.video.APVideoDownloadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.video.data.APVideoDownloadRsp;
import com.alipay.android.resourcemanager.ResourcePreDownloader;
import com.alipay.android.resourcemanager.api.ResCallbackRegister;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.android.resourcemanager.NetworkUtils2;
import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Calendar;

public final class VideoDownloadCallback implements APVideoDownloadCallback {
    final PreDownloader preDownloader;
    final SyncMsgModel model;
    
    public VideoDownloadCallback(PreDownloader preDownloader, SyncMsgModel model) {
        this.preDownloader = preDownloader;
        this.model = model;
    }
    
    @Override
    public void onDownloadStart(APMultimediaTaskModel task) {
    }
    
    @Override
    public void onDownloadProgress(APMultimediaTaskModel task, int progress) {
    }
    
    @Override
    public void onDownloadError(APVideoDownloadRsp response) {
        // Lowered before the network check, so the count drops even when the error is ignored.
        preDownloader.downloadingCount--;
        boolean invalidNetwork =
                NetworkUtils2.isInvalidWifi(((ConnectivityManager) preDownloader.multimediaImageService
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo());
        // This early exit leaves isDownloading true and records no retry or report.
        if (invalidNetwork) {
            LoggerFactory
                    .getTraceLogger()
                    .info("ResourcePreDownloader",
                            "download error because of invalid network,do not handle this error");
            return;
        }
        // 0 is logged and reported when there is no response.
        int errCode = 0;
        if (response != null) {
            errCode = response.getRetCode();
        }
        LoggerFactory.getTraceLogger().debug(
                "ResourcePreDownloader",
                "download error " + model.resType + " id = " + model.downloadUrl + " errCode = "
                        + errCode);
        // errors other than code 5 and cancellation count as a retry
        if (errCode != 5
                && errCode != APImageRetMsg.RETCODE.CANCEL.value) {
            model.localStatus.errorRetryTimes++;
            model.localStatus.totalErrorRetryTimes++;
            // errorRetryDay keeps only the day of month; for example, a failure on the 28th stores
            // 28.
            model.localStatus.errorRetryDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }
        model.localStatus.isDownloading = false;
        // Memory and updateTaskInSp receive the same model, so both record the cleared flag and
        // the counters.
        ResourcePreDownloader.updateTaskInMemory(model.downloadUrl, model);

        ResourcePreDownloader.updateTaskInSp(preDownloader.multimediaImageService,
                model.downloadUrl, model);
        BehaviorReporter.reportEnd("exception", model, String.valueOf(errCode));
    }
    
    @Override
    public void onDownloadFinished(APVideoDownloadRsp response) {
        preDownloader.downloadingCount--;
        ResCallbackRegister.getInstance().post(model.business, model.downloadUrl);
        LoggerFactory.getTraceLogger().debug(
                "ResourcePreDownloader",
                "download finish " + model.resType + " id = " + model.downloadUrl);
        // When hasDownload is already true, this finish reports "successagain", bumps
        // extraRetryTimes and stamps extraRetryDay with the day of month.
        if (model.localStatus.hasDownload) {
            BehaviorReporter.reportEnd("successagain", model, null);
            model.localStatus.extraRetryTimes++;
            model.localStatus.extraRetryDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } else {
            BehaviorReporter.reportEnd("success", model, null);
        }
        // Set after the report, so the branch above sees the earlier state.
        model.localStatus.hasDownload = true;
        model.localStatus.isDownloading = false;
        ResourcePreDownloader.updateTaskInMemory(model.downloadUrl, model);
        ResourcePreDownloader.updateTaskInSp(preDownloader.multimediaImageService,
                model.downloadUrl, model);
    }
    
    /**
     * Thumbnail completion is ignored, and only the main video finish changes state.
     */
    @Override
    public void onThumbDownloadFinished(APVideoDownloadRsp response) {
    }

}
