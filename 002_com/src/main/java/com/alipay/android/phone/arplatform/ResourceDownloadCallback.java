/*
 * Turns download events for one ARResourceCenter into its resourceReady or resourceFailure
 * callbacks. Start and progress events are only logged. On finish, the saved file's path comes
 * from the response's request, FileUtil.deleteDir is applied to unzipFileDir, the archive is
 * unpacked there, and the center's extract check then judges readiness.
 */
package com.alipay.android.phone.arplatform;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.arplatform.util.FileUtil;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.APMultimediaTaskModel;
import com.alipay.android.phone.mobilecommon.multimedia.file.APFileDownCallback;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.mobile.common.helper.ZipHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;

final class ResourceDownloadCallback implements APFileDownCallback {
    /**
     * Fields are read when each event arrives, so a callback set on the center after the download
     * began still gets the result.
     */
    final ARResourceCenter resourceCenter;

    ResourceDownloadCallback(ARResourceCenter aRResourceCenter) {
        this.resourceCenter = aRResourceCenter;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onDownloadStart(APMultimediaTaskModel task) {
        LoggerFactory.getTraceLogger().debug(ARResourceCenter.TAG, "onDownloadStart");
    }

    public final void onDownloadProgress(APMultimediaTaskModel task, final int progressNum, long l, long l1) {
        LoggerFactory.getTraceLogger().debug(ARResourceCenter.TAG, "onDownloadProgress:" + progressNum + "," + l + ",l1");
    }

    /**
     * Any service error becomes resourceFailure; the response is not examined.
     */
    public final void onDownloadError(APMultimediaTaskModel task, APFileDownloadRsp downloadRsp) {
        LoggerFactory.getTraceLogger().debug(ARResourceCenter.TAG, "onDownloadError");
        if (this.resourceCenter.callback != null) {
            this.resourceCenter.callback.resourceFailure();
        }
    }

    public final void onDownloadFinished(APMultimediaTaskModel task, APFileDownloadRsp downloadRsp) {
        LoggerFactory.getTraceLogger().debug(ARResourceCenter.TAG, "onDownloadFinished");
        // res stays false unless unpacking succeeds and the extract check passes; a missing
        // response, request or save path reports failure at once.
        boolean res = false;
        if (downloadRsp == null) {
            if (this.resourceCenter.callback != null) {
                this.resourceCenter.callback.resourceFailure();
            }
            return;
        }
        // Same interned lock as ARResourceCenter.doCheckResource
        synchronized ("lock") {
            APFileReq fileReq = downloadRsp.getFileReq();
            if (fileReq == null) {
                if (this.resourceCenter.callback != null) {
                    this.resourceCenter.callback.resourceFailure();
                }
                return;
            }
            String savePath = fileReq.getSavePath();
            if (savePath == null) {
                if (this.resourceCenter.callback != null) {
                    this.resourceCenter.callback.resourceFailure();
                }
                return;
            }
            LoggerFactory.getTraceLogger().debug(ARResourceCenter.TAG, "preSavePath:" + savePath + "md5:" + this.resourceCenter.md5);
            // unzipFileDir is read now, so it is the folder chosen by the most recent
            // startDownload call, not one stored with this request.
            FileUtil.deleteDir(new File(this.resourceCenter.unzipFileDir), false);
            res = ZipHelper.unZip(savePath, this.resourceCenter.unzipFileDir + File.separator);
            if (res) {
                LoggerFactory.getTraceLogger().debug(ARResourceCenter.TAG, "解压成功，保存md5至本地");
                // A good unpack still ends in failure if isLocalDataReady is false, since that
                // check looks at the extract folder as a whole rather than this id's folder.
                res = this.resourceCenter.isLocalDataReady();
                LoggerFactory.getTraceLogger().debug(ARResourceCenter.TAG, "解压成功 isLocalDataReady:" + res);
            }
        }
        // The result is reported after the synchronized block ends, so the receiver's work does
        // not keep other threads waiting on the lock.
        if (this.resourceCenter.callback == null) {
            return;
        }
        if (res) {
            this.resourceCenter.callback.resourceReady();
        } else {
            this.resourceCenter.callback.resourceFailure();
        }
    }

    public final void onDownloadBatchProgress(APMultimediaTaskModel task, int currentSize, int totalSize, long l2, long l3) {
        LoggerFactory.getTraceLogger().debug(ARResourceCenter.TAG, "onDownloadBatchProgress");
    }
}
