/*
 * Like the abort listener, this stops a synchronous download once the task is canceled. It also
 * marks the task finished when the bytes read complete the expected length.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.FilesDownReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.io.InputProgressListener;

class DownloadSyncProgressListener implements InputProgressListener {
    final FileDownloadMMTask task;
    final FilesDownReq filesDownReq;
    final long totalLength;

    DownloadSyncProgressListener(FileDownloadMMTask task, FilesDownReq filesDownReq, long totalLength) {
        this.task = task;
        this.filesDownReq = filesDownReq;
        this.totalLength = totalLength;
    }

    public void onReadFinish(int tr) {
        FileDownloadMMTask.logger.i((new StringBuilder()).append("downloadSync onReadFinish tr = ").append(tr).toString());
        // A read of zero or fewer bytes never marks the task finished.
        if(tr <= 0) {
            return;
        }
        // tr is added to the task's rangeSize offset: with rangeSize 1000, tr 3000 and totalLength
        // 4000, the download counts as finished. When totalLength is 0 or less, any positive read
        // finishes it.
        if(tr + task.rangeSize == totalLength || totalLength <= 0L) {
            task.bFinish.set(true);
        }
    }

    public void onReadProgress(int readedLen, int totalLen) {
        if(task.isCanceled()) {
            try {
                filesDownReq.abort();
            } catch (Exception e) {
                FileDownloadMMTask.logger.e(e, "");
            }
        }
        // This runs on every progress callback, after an abort has been tried if the task was
        // canceled.
        task.checkCanceled();
    }
}
