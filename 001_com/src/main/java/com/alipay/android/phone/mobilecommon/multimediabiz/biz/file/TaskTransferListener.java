/*
 * Forwards each transferred byte count to the task's onDownloadProgress, together with the
 * expected total length fixed at construction.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.TransferredListener;

class TaskTransferListener implements TransferredListener {
    final FileDownloadMMTask task;
    final long totalLength;

    TaskTransferListener(FileDownloadMMTask task, long totalLength) {
        this.task = task;
        this.totalLength = totalLength;
    }

    /**
     * The count is passed on as received, paired with the same totalLength on every call.
     */
    public void onTransferred(long transferred) {
        task.onDownloadProgress(transferred, totalLength);
    }
}
