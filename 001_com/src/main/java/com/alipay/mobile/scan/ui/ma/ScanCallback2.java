/*
 * Decode callback for album scans: on start it shows a white scanning tip and activates topView,
 * and each result is posted to the UI thread inside an AlbumResultRunnable.
 */
package com.alipay.mobile.scan.ui.ma;

import android.graphics.Color;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.phone.scancode.config2.StringRes;

final class ScanCallback2 implements DecodeCallback {

    final MaScanTopView topView;

    ScanCallback2(MaScanTopView topView) {
        this.topView = topView;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onDecodeStart() {
        topView.loadingTip.setTextColor(Color.WHITE);
        topView.loadingTip.show(topView.activity.getString(StringRes.scan_ing));
        topView.activate();
    }

    @Override
    public final void onDecodeResult(MaScanResult scanResult) {
        // With no activity the result is dropped; the runnable reaches topView through this
        // callback.
        if (topView.activity != null) {
            topView.activity.runOnUiThread(new AlbumResultRunnable(this, scanResult));
        }
    }
}
