/*
 * Logs the outcome of a cover-image download for one SyncMsgModel. Unlike the other download
 * callbacks in this package, it only writes trace logs and leaves downloadingCount, the model's
 * localStatus and persistence untouched. On error it first checks the active network through the
 * shared PreDownloader's Context, and it stops without logging the code when NetworkUtils2 reports
 * invalid Wi-Fi.
 */
package com.alipay.android.resourcemanager.predownload;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageRetMsg;
import com.alipay.android.resourcemanager.model.SyncMsgModel;
import com.alipay.android.resourcemanager.NetworkUtils2;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class CoverDownloadCallback implements APImageDownLoadCallback {
    final PreDownloader preDownloader;
    final SyncMsgModel model;

    public CoverDownloadCallback(PreDownloader preDownloader, SyncMsgModel model) {
        this.preDownloader = preDownloader;
        this.model = model;
    }

    @Override
    public void onProcess(String originalurl, int process) {
    }

    @Override
    public void onError(APImageDownloadRsp rsp, Exception error) {
        boolean invalidNetwork = NetworkUtils2.isInvalidWifi(((ConnectivityManager)
                preDownloader.multimediaImageService.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo());
        if (invalidNetwork) {
            LoggerFactory.getTraceLogger().info("ResourcePreDownloader",
                    "download error because of invalid network,do not handle this error");
            return;
        }

        // errCode stays null when the response or its return message is missing, so the log then
        // shows "null".
        APImageRetMsg.RETCODE errCode = null;
        if (rsp != null && rsp.getRetmsg() != null) {
            errCode = rsp.getRetmsg().getCode();
        }

        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "download cover error "
                + model.resType + " id = " + model.downloadUrl + " errCode = " + errCode);
    }

    @Override
    public void onSucc(APImageDownloadRsp rsp) {
        // Success only logs the resource type and URL, and nothing is recorded on the model.
        LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", "download cover finish "
                + model.resType + " id = " + model.downloadUrl);
    }
}
