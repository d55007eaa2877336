/*
 * Click handler that switches the ShotAndRecordView to mode 1, the mode in which the capture
 * button starts a recording.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class VideoModeClickListener implements OnClickListener {
    final ShotAndRecordView shotView;

    VideoModeClickListener(ShotAndRecordView shotAndRecordView) {
        this.shotView = shotAndRecordView;
    }

    public final void onClick(View view) {
        this.shotView.switchToMode(1, true);
    }
}
