/*
 * Runs on the UI thread to pass an ImageDecodeTask's result, which may be null, to
 * ToolScanTopView.onAlbumScanResult. Any exception the handler throws is logged, not rethrown.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.util.ScanLogger;

final class ResultPostTask implements Runnable {
    final MaScanResult result;
    final ImageDecodeTask task;

    ResultPostTask(ImageDecodeTask imageDecodeTask, MaScanResult maScanResult) {
        this.task = imageDecodeTask;
        this.result = maScanResult;
    }

    @Override
    public final void run() {
        try {
            ToolScanTopView.onAlbumScanResult(this.task.topView, this.result);
        } catch (Exception e) {
            ScanLogger.error2("ToolScanTopView", "onAlbumResult error: " + e.getMessage());
        }
    }
}
