/*
 * Click handler for the title bar's switch-camera button. It calls onSwitchCamera on the bar's
 * listener and does nothing when no listener is set.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;

final class SwitchCameraButtonListener implements View.OnClickListener {
    final ScanTitleBar scanTitleBar;

    SwitchCameraButtonListener(ScanTitleBar bar) {
        scanTitleBar = bar;
    }

    @Override
    public void onClick(View view) {
        if (scanTitleBar.scanTitleBarListener != null) {
            scanTitleBar.scanTitleBarListener.onSwitchCamera();
        }
    }
}
