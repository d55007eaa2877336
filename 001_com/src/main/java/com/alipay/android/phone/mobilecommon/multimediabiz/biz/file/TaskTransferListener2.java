/*
 * Passes each transferred byte count to the task's onDownloadProgress, paired with the total
 * length given when the listener was created.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.TransferredListener;

class TaskTransferListener2 implements TransferredListener {
    final FileDownloadMMTask task;
    final long totalLength;

    TaskTransferListener2(FileDownloadMMTask task, long totalLength) {
        this.task = task;
        this.totalLength = totalLength;
    }

    /**
     * No check or conversion is done here; the value and totalLength go straight to the task.
     */
    public void onTransferred(long transferred) {
        task.onDownloadProgress(transferred, totalLength);
    }
}
