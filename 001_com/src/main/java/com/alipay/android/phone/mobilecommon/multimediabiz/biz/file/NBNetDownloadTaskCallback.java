/*
 * Adapts NBNet download events to a FileDownloadMMTask. A start event becomes a start notification
 * and progress events become progress notifications, while cancel, finish and error events are
 * only logged. Both progress overloads compare against and update the task's lastProgress, the
 * same field BatchTransferListener uses, so a percent equal to the last one reported is not sent
 * again.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils.Logger;
import com.alipay.mobile.common.nbnet.api.download.NBNetDownloadCallback;
import com.alipay.mobile.common.nbnet.api.download.NBNetDownloadRequest;
import com.alipay.mobile.common.nbnet.api.download.NBNetDownloadResponse;

import java.io.File;

class NBNetDownloadTaskCallback implements NBNetDownloadCallback {
    final FileDownloadMMTask task;

    NBNetDownloadTaskCallback(FileDownloadMMTask task) {
        this.task = task;
    }

    public void onDownloadStart(NBNetDownloadRequest downloadRequest) {
        FileDownloadMMTask.logger.d((new StringBuilder()).append("requestNBNetDjangoFile onDownloadStart fileid=").append(downloadRequest.getFileId()).toString());
        task.notifyDownloadStart(task.taskInfo);
    }

    public void onCancled(NBNetDownloadRequest downloadRequest) {
        FileDownloadMMTask.logger.d((new StringBuilder()).append("requestNBNetDjangoFile onDownloadStart fileid=").append(downloadRequest.getFileId()).toString());
    }

    /**
     * Only the reported data length is logged; no notification is sent from here.
     */
    public void onDownloadFinished(NBNetDownloadRequest downloadRequest, NBNetDownloadResponse response) {
        FileDownloadMMTask.logger.d((new StringBuilder()).append("requestNBNetDjangoFile onDownloadFinished size=").append(response.getDataLength()).toString());
    }

    public void onDownloadError(NBNetDownloadRequest downloadRequest, NBNetDownloadResponse response) {
        Logger logger = FileDownloadMMTask.logger;
        StringBuilder builder = (new StringBuilder()).append("requestNBNetDjangoFile onDownloadError resp=");
        String s;
        // The response may be null on error, so the text "null" is logged instead of calling
        // toString on it.
        if (response == null) {
            s = "null";
        } else {
            s = response.toString();
        }
        logger.d(builder.append(s).toString());
    }

    public void onDownloadProgress(NBNetDownloadRequest request, int progress, long sofar, long total) {
        // Progress 40 followed by 40 again gives one notification; sofar and total are passed on
        // unchanged.
        if (task.lastProgress != progress) {
            task.lastProgress = progress;
            task.notifyDownloadProgress(task.taskInfo, progress, sofar, total);
        }
    }

    /**
     * Behaves like the overload above and passes on only progress, sofar and total.
     */
    public void onDownloadProgress(NBNetDownloadRequest request, int progress, long sofar, long total, File file) {
        if (task.lastProgress != progress) {
            task.lastProgress = progress;
            task.notifyDownloadProgress(task.taskInfo, progress, sofar, total);
        }
    }
}
