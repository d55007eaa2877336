/*
 * Dialog button handler that restarts scanning on the renderer without dismissing the dialog
 * itself.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.content.DialogInterface;

/**
 * 重新识别按钮点击监听
 */
final class RestartScanListener implements DialogInterface.OnClickListener {

    final A3DArRender render;

    RestartScanListener(A3DArRender a3DArRender) {
        this.render = a3DArRender;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.render.restartScan();
    }
}
