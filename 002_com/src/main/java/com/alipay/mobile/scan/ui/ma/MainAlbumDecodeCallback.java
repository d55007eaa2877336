/*
 * Connects album decoding to the main scan view. On start it shows a scanning tip, activates the
 * view and stamps the start time. On result it records the elapsed time for a recognized code and
 * posts the result to the UI thread.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.util.ScanBackgroundTasks;
import com.alipay.phone.scancode.config2.StringRes;

/**
 * 识别回调
 */
final class MainAlbumDecodeCallback implements DecodeCallback {
    /**
     * 所属视图
     */
    final MaScanTopView view;

    /**
     * 构造函数
     *
     * @param aView 所属视图
     */
    MainAlbumDecodeCallback(final MaScanTopView aView) {
        view = aView;
    }

    @Override
    public final void onDecodeStart() {
        view.loadingTip.show(view.activity.getString(StringRes.scan_ing));
        view.activate();
        view.lastTime = System.currentTimeMillis();
    }

    @Override
    public final void onDecodeResult(final MaScanResult result) {
        if (result != null) {
            // Time since onDecodeStart: a start at 1000 ms and a result at 1350 ms give 350.
            long l = System.currentTimeMillis() - view.lastTime;
            ScanBackgroundTasks.submitExtraRecord(result.text, l, "MainAlbum");
        }
        if (view.activity != null) {
            view.activity.runOnUiThread(new MainAlbumResultTask(MainAlbumDecodeCallback.this, result));
        }
    }
}
