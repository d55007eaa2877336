/*
 * Dialog button handler that restarts scanning and then opens a fixed in-app page through a scheme
 * URI.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.content.DialogInterface;

import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

/**
 * 重新识别并打开指定的应用页面
 */
final class RestartAndOpenAppListener implements DialogInterface.OnClickListener {
    final A3DArRender render;

    RestartAndOpenAppListener(A3DArRender a3DArRender) {
        this.render = a3DArRender;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Unlike DismissRestartScanListener, this handler does not dismiss the dialog itself.
        this.render.restartScan();
        AlipayUtils.openScheme("alipays://platformapi/startapp?appId=10000110");
    }
}
