/*
 * Carries one album decode result onto the UI thread, where ScanCallback2 posts it, and hands it
 * to MaScanTopView.onAlbumScanResult together with the callback's topView.
 */
package com.alipay.mobile.scan.ui.ma;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.scan.util.ScanLogger;

final class AlbumResultRunnable implements Runnable{
    final MaScanResult result;
    final ScanCallback2 callback;

    AlbumResultRunnable(ScanCallback2 callback, MaScanResult scanResult) {
        this.callback = callback;
        this.result = scanResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // Any exception from handling the result is logged here instead of escaping the posted
        // runnable.
        try {
            MaScanTopView.onAlbumScanResult(callback.topView, result);
        }catch(Exception e){
            ScanLogger.errorWithException("MaScanTopView", "onAlbumResult error: " + e.getMessage(), e);
        }
    }
}
