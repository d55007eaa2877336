/*
 * Dialog button handler that closes the dialog and then restarts scanning on the shared renderer.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.content.DialogInterface;

/**
 * 关闭对话框并重新识别
 */
final class DismissRestartScanListener implements DialogInterface.OnClickListener {

    final A3DArRender render;

    DismissRestartScanListener(A3DArRender a3DArRender) {
        this.render = a3DArRender;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is dismissed before the restart, so it is already gone when scanning resumes.
        dialogInterface.dismiss();
        this.render.restartScan();
    }
}
