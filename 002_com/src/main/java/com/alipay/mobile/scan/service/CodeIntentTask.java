/*
 * Runnable that turns a scanned code string into an Intent extra named "code", converting it
 * through ScanServiceImpl.access$000 on the owning service.
 */
package com.alipay.mobile.scan.service;

import android.content.Intent;
import android.text.TextUtils;

final class CodeIntentTask implements Runnable {
    CodeIntentTask(ScanServiceImpl scanServiceImpl, String str) {
        this.scanService = scanServiceImpl;
        this.code = str;
    }

    @Override
    public final void run() {
        Intent intent = new Intent();
        String codeUrl = null;
        // An empty or null code skips the conversion, so the "code" extra is stored as null.
        if (!TextUtils.isEmpty(this.code)) {
            codeUrl = ScanServiceImpl.access$000(this.scanService, this.code);
        }
        intent.putExtra("code", codeUrl);
    }

    private String code;
    private ScanServiceImpl scanService;
}
