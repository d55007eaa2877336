package com.alipay.mobile.scan.service;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.scancode.export.ScanCallback;

/**
 * Decodes the picture at the path on a background thread and hands the caller's callback a result
 * intent with the code in its "code" extra; success is reported only when a code was found.
 */
final class ScanBitmapPathTask implements Runnable {

    final ScanServiceImpl service;
    final String path;
    final ScanCallback callback;

    ScanBitmapPathTask(ScanServiceImpl service, String path, ScanCallback callback) {
        this.service = service;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Intent intent = new Intent();
        // An empty path skips decoding and leaves a null "code" extra.
        String code = TextUtils.isEmpty(path) ? null : service.decodeQRBitmap(path);
        intent.putExtra("code", code);
        if (callback != null) {
            callback.onScanResult(code != null, intent);
        }
    }
}
