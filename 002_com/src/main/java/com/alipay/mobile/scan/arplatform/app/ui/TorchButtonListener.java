/*
 * Click handler for the title bar's torch button. It calls onTorchClicked on the bar's listener
 * and ignores the click when none is set.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;

final class TorchButtonListener implements View.OnClickListener {
    final ScanTitleBar scanTitleBar;

    TorchButtonListener(ScanTitleBar bar) {
        scanTitleBar = bar;
    }

    @Override
    public void onClick(View view) {
        if (scanTitleBar.scanTitleBarListener != null) {
            scanTitleBar.scanTitleBarListener.onTorchClicked();
        }
    }
}
