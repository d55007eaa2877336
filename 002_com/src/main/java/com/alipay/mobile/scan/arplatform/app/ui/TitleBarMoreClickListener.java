/*
 * Forwards clicks from ScanTitleBar to its listener's onMoreClicked; with no listener set, the
 * click is ignored.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class TitleBarMoreClickListener implements OnClickListener {
    final ScanTitleBar titleBar;

    TitleBarMoreClickListener(ScanTitleBar scanTitleBar) {
        this.titleBar = scanTitleBar;
    }

    public final void onClick(View view) {
        if (this.titleBar.scanTitleBarListener != null) {
            this.titleBar.scanTitleBarListener.onMoreClicked();
        }
    }
}
