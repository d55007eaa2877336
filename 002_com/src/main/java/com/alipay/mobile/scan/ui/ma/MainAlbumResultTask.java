/*
 * Runs on the UI thread and passes a decode result, which may be null, to the main scan view's
 * onMaClick.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.mascanengine.MaScanResult;

/**
 * 结果回调的Task
 */
final class MainAlbumResultTask implements Runnable {
    /**
     * 所属回调
     */
    final MainAlbumDecodeCallback listener;

    /**
     * 识别结果
     */
    final MaScanResult result;

    /**
     * 构造函数
     *
     * @param listener 所属回调
     * @param result   识别结果
     */
    MainAlbumResultTask(final MainAlbumDecodeCallback listener, final MaScanResult result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        // Exceptions from the view are caught and logged under the MaScanTopView tag, so they
        // don't escape the posted runnable.
        try {
            // 结果回调
            listener.view.onMaClick(result);
        } catch (Exception e) {
            Logger.e("MaScanTopView", "onAlbumResult error: " + e.getMessage());
        }
    }
}
