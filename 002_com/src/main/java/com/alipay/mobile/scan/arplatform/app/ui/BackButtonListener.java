/*
 * Click handler for the scan title bar's back button; it passes the click on to the bar's
 * listener.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;

final class BackButtonListener implements View.OnClickListener {
    final ScanTitleBar scanTitleBar;

    BackButtonListener(ScanTitleBar bar) {
        scanTitleBar = bar;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click is ignored.
        if (scanTitleBar.scanTitleBarListener != null) {
            scanTitleBar.scanTitleBarListener.onBackClicked();
        }
    }
}
