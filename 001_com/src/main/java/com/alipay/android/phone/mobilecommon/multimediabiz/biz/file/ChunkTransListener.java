/*
 * Converts the byte counts reported while one chunk uploads into whole-file progress for an
 * HttpFileUpMMTask. Each listener belongs to one chunk request. It adds only this chunk's growth
 * since its last callback to the task's shared atomic total. It then turns that total into a
 * percentage of the full file and notifies the task only when the percentage changes.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.DjangoClient;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.ChunkTransferredListener;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req.ChunkUpTxnProcessReq;

class ChunkTransListener implements ChunkTransferredListener {
    private DjangoClient djangoClient;
    private ChunkUpTxnProcessReq req;
    private long totalBytes;

    /**
     * Bytes this chunk had reported at the previous callback, so chunkUpBytes is treated as a
     * running count within the chunk.
     */
    private long chunkLastUpBytes;

    final HttpFileUpMMTask task;

    public ChunkTransListener(HttpFileUpMMTask task, DjangoClient djangoClient, ChunkUpTxnProcessReq req,
                              long totalBytes) {
        this.task = task;
        this.djangoClient = djangoClient;
        this.req = req;
        this.totalBytes = totalBytes;
        chunkLastUpBytes = 0l;
    }

    @Override
    public void onChunkTransferred(int chunkIndex, long chunkUpBytes) {
        // A canceled task aborts this chunk's request before checkCanceled runs.
        if (task.isCanceled()) {
            if (djangoClient != null && djangoClient.getConnectionManager() != null) {
                req.abort();
            }
        }

        task.checkCanceled();

        long totalUpBytes = task.chunkTotalUploadByte
                .addAndGet(chunkUpBytes - chunkLastUpBytes);
        // totalBytes is the whole file, not the chunk; for example, 5,242,880 of 20,971,520 bytes
        // gives 25.
        int progress = (int) (100.0f * (float) totalUpBytes / (float) totalBytes);
        chunkLastUpBytes = chunkUpBytes;

        if (task.lastProgress.get() != progress) {
            HttpFileUpMMTask.logger.d("onChunkTransferred progress:  "
                    + progress + ", name: " + task.name);
            task.lastProgress.set(progress);
            task.notifyUploadProgress(task.taskInfo,
                    progress, task.chunkTotalUploadByte.get(), totalBytes);
        }
    }

}
