/*
 * Adds the bytes written during a batch download to the task's shared hasDownloadSize and turns
 * that total into a percentage of the whole batch for progress callbacks.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.TransferredListener;

class BatchTransferListener implements TransferredListener {
    final BatchReadFileCallback callback;

    BatchTransferListener(BatchReadFileCallback callback) {
        this.callback = callback;
    }

    public void onTransferred(long transfered) {
        int progress = 0;
        callback.task.checkCanceled();
        FileDownloadMMTask task = callback.task;
        // The counter is updated even when no callbacks are registered.
        task.hasDownloadSize = task.hasDownloadSize + transfered;
        if(callback.task.callbacks.isEmpty()) {
            return;
        }
        if(callback.totalLength > 0L) {
            // The percentage covers the whole batch: 512 of 2048 bytes gives 25. When totalLength
            // is not positive, progress stays 0.
            progress = (int) (callback.task.hasDownloadSize * 100F / callback.totalLength);
        }
        // Only a change in percent sends a notification, so many small chunks within one percent
        // produce one call.
        if(callback.task.lastProgress != progress) {
            callback.task.lastProgress = progress;
            callback.task.notifyDownloadBatchProgress(callback.task.taskInfo, progress, callback.task.curIndex, callback.task.hasDownloadSize, callback.totalLength);
        }
    }
}
