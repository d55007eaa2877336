/*
 * Watches the read progress of a synchronous files download and aborts the FilesDownReq once the
 * task is canceled; completion is only logged.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.FilesDownReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.io.InputProgressListener;

class DownloadSyncAbortListener implements InputProgressListener {
    final FileDownloadMMTask task;
    final FilesDownReq filesDownReq;

    DownloadSyncAbortListener(FileDownloadMMTask task, FilesDownReq filesDownReq) {
        this.task = task;
        this.filesDownReq = filesDownReq;
    }

    public void onReadFinish(int tr) {
        FileDownloadMMTask.logger.i((new StringBuilder()).append("downloadSync onReadFinish tr = ").append(tr).toString());
    }

    public void onReadProgress(int readedLen, int totalLen) {
        // This is checked on every progress callback, so a cancel takes effect at the next chunk
        // read.
        if(task.isCanceled()) {
            try {
                // A failure to abort is logged and caught, so it never leaves this callback.
                filesDownReq.abort();
            } catch (Exception e) {
                FileDownloadMMTask.logger.e(e, "");
            }
        }
    }
}
