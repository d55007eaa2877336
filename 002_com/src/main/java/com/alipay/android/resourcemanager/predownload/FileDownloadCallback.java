/*
 * Handles completion of a plain file pre-download started by PreDownloader.download, which raises
 * downloadingCount in startDownload before handing this callback to the file service. Each
 * terminal callback lowers that counter, updates the model's localStatus and saves the model
 * through ResourcePreDownloader, both in memory and via updateTaskInSp, then reports the outcome
 * through BehaviorReporter. Start, progress and batch progress events are ignored.
 */
package com.alipay.android.resourcemanager.predownload;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.resourcemanager.ResourcePreDownloader;
import com.alipay.android.resourcemanager.api.ResCallbackRegister;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.android.resourcemanager.NetworkUtils2;
import com.alipay.android.resourcemanager.report.BehaviorReporter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Calendar;

final class FileDownloadCallback implements APFileDownCallback {
    final PreDownloader preDownloader;
    final SyncMsgModel model;

    FileDownloadCallback(PreDownloader preDownloader, SyncMsgModel model) {
        this.preDownloader = preDownloader;
        this.model = model;
    }
    
    @Override
    public void onDownloadStart(APMultimediaTaskModel task) {
    }
    
    @Override
    public void onDownloadProgress(APMultimediaTaskModel task, int state, long current, long total) {
    }
    
    @Override
    public void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp response) {
        // The counter drops before the network check, so it is decremented even when the rest of
        // the error handling is skipped.
        preDownloader.downloadingCount--;
        boolean invalidNetwork = NetworkUtils2.isInvalidWifi(((ConnectivityManager) preDownloader.multimediaImageService
                        .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo());
        // On this early exit the model keeps isDownloading true, and no retry counters,
        // persistence or report happen.
        if (invalidNetwork) {
            LoggerFactory
                    .getTraceLogger()
                    .info("ResourcePreDownloader",
                            "download error because of invalid network,do not handle this error");
            return;
        }
        // 0 is logged and reported when no response arrives.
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

            // Stores only the day of month (1 to 31), not a full date; for example, a failure on
            // the 14th sets errorRetryDay to 14.
            model.localStatus.errorRetryDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }

        model.localStatus.isDownloading = false;
        // Memory and updateTaskInSp receive the same model, so both hold the cleared flag and the
        // updated counters.
        ResourcePreDownloader.updateTaskInMemory(model.downloadUrl, model);

        ResourcePreDownloader.updateTaskInSp(preDownloader.multimediaImageService,
                model.downloadUrl, model);
        BehaviorReporter.reportEnd("exception", model, String.valueOf(errCode));
    }

    @Override
    public void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp response) {
        LoggerFactory.getTraceLogger().info("ResourcePreDownloader", "file downloadFinished:" + task);
        preDownloader.downloadingCount--;
        ResCallbackRegister.getInstance().post(model.business, model.downloadUrl);
        LoggerFactory.getTraceLogger().debug(
                "ResourcePreDownloader",
                "download finish " + model.resType + " id = " + model.downloadUrl);
        // When hasDownload is already true from an earlier finish, this one is reported as
        // "successagain" and extraRetryTimes is bumped, with extraRetryDay set to today's day of
        // month.
        if (model.localStatus.hasDownload) {
            BehaviorReporter.reportEnd("successagain", model, null);
            model.localStatus.extraRetryTimes++;
            model.localStatus.extraRetryDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        } else {
            BehaviorReporter.reportEnd("success", model, null);
        }
        // Set after the branch, so the first success reports "success" and any later one reports
        // "successagain".
        model.localStatus.hasDownload = true;
        model.localStatus.isDownloading = false;
        ResourcePreDownloader.updateTaskInMemory(model.downloadUrl, model);
        ResourcePreDownloader.updateTaskInSp(preDownloader.multimediaImageService,
                model.downloadUrl, model);
    }
    
    @Override
    public void onDownloadBatchProgress(APMultimediaTaskModel task, int totalNum,
            int finishedNumber, long total, long current) {
    }
}
