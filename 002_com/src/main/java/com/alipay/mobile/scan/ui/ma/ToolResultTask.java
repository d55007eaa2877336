/*
 * Delivers a decode result from ToolDecodeTask, which may be null, to the tool view on the UI
 * thread through onAlbumScanResult.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.mascanengine.MaScanResult;

/**
 * 结果回调
 */
final class ToolResultTask implements Runnable {
    /**
     * 解码结果
     */
    final MaScanResult result;

    /**
     * 解码任务
     */
    final ToolDecodeTask task;

    /**
     * 构造函数
     *
     * @param task   解码任务
     * @param result 解码结果
     */
    ToolResultTask(final ToolDecodeTask task, final MaScanResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // Exceptions are caught and logged under the ToolScanTopView tag instead of escaping the
        // runnable.
        try {
            // 结果回调
            ToolScanTopView.onAlbumScanResult(task.view, result);
        } catch (Exception e) {
            Logger.e("ToolScanTopView", "onAlbumResult error: " + e.getMessage());
        }
    }
}
