package com.alipay.mobile.scan.service;

import android.content.Intent;
import android.text.TextUtils;

/**
 * Decodes the picture at the path on a background thread and puts the code into the "code"
 * extra of a result intent.
 */
final class ScanBitmapPathTask implements Runnable {

    final ScanServiceImpl service;
    final String path;

    ScanBitmapPathTask(ScanServiceImpl service, String path) {
        this.service = service;
        this.path = path;
    }

    @Override
    public final void run() {
        Intent intent = new Intent();
        // An empty path skips decoding and leaves a null "code" extra.
        String code = TextUtils.isEmpty(path) ? null : service.decodeQRBitmap(path);
        intent.putExtra("code", code);
    }
}
