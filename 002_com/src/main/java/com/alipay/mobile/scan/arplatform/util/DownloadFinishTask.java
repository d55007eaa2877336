/*
 * Completes a finished download on a background executor. It finds the pending request by cloud
 * id, unzips or copies the saved file into the request's extract path, and reports ready or
 * failure to the center. The work runs inside a block synchronized on the interned "lock" string
 * literal, the same object ParUnpackTask locks, so extraction and PAR unpacking never run at the
 * same time.
 */
package com.alipay.mobile.scan.arplatform.util;

import com.alipay.android.phone.mobilecommon.multimedia.file.data.APFileDownloadRsp;
import com.alipay.mobile.scan.arplatform.Logger;

import java.io.File;
import java.io.FileInputStream;

final class DownloadFinishTask implements Runnable {
    final DownloadCallback2 parent;
    final APFileDownloadRsp rsp;

    DownloadFinishTask(DownloadCallback2 downloadCallback2, APFileDownloadRsp apFileDownloadRsp) {
        this.parent = downloadCallback2;
        this.rsp = apFileDownloadRsp;
    }

    public final void run() {
        String cloudId = this.rsp.getFileReq().getCloudId();
        ARResDownloadReq arResDownloadReq = (ARResDownloadReq) parent.center.requestMap.get(cloudId);
        // With no pending request, nothing is extracted and no callback is notified.
        if (arResDownloadReq == null) {
            Logger.d("ARResourceCenter", new StringBuilder("onDownloadFinished: request not found, cloudId is ").append(cloudId).toString());
        } else {
            String extractFilePath = parent.center.buildExtractResourcePath(arResDownloadReq);
            if (extractFilePath == null) {
                Logger.d("ARResourceCenter", "onDownloadFinished: extractFilePath == null");
                this.parent.center.notifyResourceFailure(cloudId, "DOWNLOAD_FAIL");
            } else {
                synchronized ("lock") {
                    boolean unzzipResult;
                    String filePath = this.rsp.getFileReq().getSavePath();
                    // Without a save path there is nothing to extract, so the cache entry is
                    // dropped and a failure is reported.
                    if (filePath == null) {
                        Logger.d("ARResourceCenter", "onDownloadFinished: getSavePath == null");
                        this.parent.center.fileService.deleteFileCache(cloudId);
                        this.parent.center.notifyResourceFailure(cloudId, "DOWNLOAD_FAIL");
                    } else {
                        try {
                            if (arResDownloadReq.unzipOnDownload) {
                                unzzipResult = ARResourceCenter.unzip(new FileInputStream(filePath), extractFilePath);
                                // Directory trimming with kind 0 runs only after a successful
                                // unzip whose output is a model file.
                                if (unzzipResult && ARResourceCenter.isModelFile(extractFilePath)) {
                                    parent.center.checkAndTrimDirSize(0);
                                }
                                // MD5 sidecar files are generated whenever the request asks for
                                // them, after the unzip, whatever its result.
                                if (arResDownloadReq.generateMd5) {
                                    ModelFileVerifier.generateModelFileMd5(extractFilePath);
                                }
                            } else {
                                unzzipResult = ARResourceCenter.copyFile(filePath, extractFilePath);
                            }
                        } catch (Exception e) {
                            Logger.e("ARResourceCenter", "Unzip or copy exception", e);
                            unzzipResult = false;
                        }
                        if (unzzipResult) {
                            // fromCache is false because the resource came from this fresh
                            // download.
                            this.parent.center.notifyResourceReady(cloudId, extractFilePath, false);
                        } else {
                            // On failure the extract path is deleted, so no partial output is left
                            // behind.
                            FileUtil.deleteFile(new File(extractFilePath));
                            this.parent.center.notifyResourceFailure(cloudId, "DOWNLOAD_FAIL");
                        }
                    }
                }
            }
        }
    }
}
