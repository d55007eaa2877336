/*
 * Turns each file header of a batch download response into an output stream. For each header it
 * takes the request at the task's current index, sets the header's file id as that request's cloud
 * id, and records its final path and its ".dltmp" path in the shared maps. It then deletes old
 * files and returns a stream that reports progress. Requests are matched to headers strictly in
 * order, one per header, by advancing task.curIndex.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.file;

import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileReq;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.DownloadResponseHelper;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io.output.ProgressOutputStream;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

class BatchReadFileCallback implements DownloadResponseHelper.ReadBatchFileRespCallback {
    final HashMap savePaths;
    final HashMap tmpSavePaths;
    final long totalLength;
    final List reqList;
    final FileDownloadMMTask task;

    BatchReadFileCallback(FileDownloadMMTask task, List reqList, HashMap savePaths, HashMap tmpSavePaths, long totalLength) {
        this.task = task;
        this.reqList = reqList;
        this.savePaths = savePaths;
        this.tmpSavePaths = tmpSavePaths;
        this.totalLength = totalLength;
    }

    public OutputStream onReadFile(DownloadResponseHelper.FileHeader header, boolean flag) {
        FileDownloadMMTask.logger.d((new StringBuilder()).append("downloadSync onReadFile fileId: ").append(header.fileId).toString());
        // If the response holds more headers than reqList has entries, this get throws
        // IndexOutOfBoundsException.
        APFileReq req = (APFileReq) reqList.get(task.curIndex);
        req.setCloudId(header.fileId);
        String savePath = task.getSavePath(req);
        savePaths.put(req, savePath);
        String tmpSavePath = (new StringBuilder()).append(savePath).append(".dltmp").toString();
        tmpSavePaths.put(req, tmpSavePath);
        // Both paths are deleted so that each file starts empty; the stream below writes straight
        // to savePath.
        task.deleteFileInner(tmpSavePath);
        task.deleteFileInner(savePath);
        // move on to the next request of the batch
        task.curIndex++;
        // The index is already advanced when this stream is made, so BatchTransferListener reports
        // the index of the next request.
        try {
            return new ProgressOutputStream(new FileOutputStream(savePath), new BatchTransferListener(this));
        } catch (IOException e) {
            // If the stream cannot be opened, the error is logged and null is returned to the
            // caller.
            FileDownloadMMTask.logger.e(e, "");
        }
        return null;
    }
}
