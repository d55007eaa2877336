/*
 * Click handler that switches the ShotAndRecordView to mode 0, the mode in which the capture
 * button takes a screenshot.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class PhotoModeClickListener implements OnClickListener {
    final ShotAndRecordView shotView;

    PhotoModeClickListener(ShotAndRecordView shotAndRecordView) {
        this.shotView = shotAndRecordView;
    }

    public final void onClick(View view) {
        this.shotView.switchToMode(0, true);
    }
}
