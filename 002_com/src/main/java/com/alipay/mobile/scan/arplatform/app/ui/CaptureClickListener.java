/*
 * Handles the capture button of a ShotAndRecordView by its current mode: mode 0 asks the listener
 * for a screenshot, and mode 1 starts recording unless one is already running.
 */
package com.alipay.mobile.scan.arplatform.app.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class CaptureClickListener implements OnClickListener {
    final ShotAndRecordView shotView;

    CaptureClickListener(ShotAndRecordView shotAndRecordView) {
        this.shotView = shotAndRecordView;
    }

    public final void onClick(View view) {
        // With no listener set, a click does nothing in either mode.
        if (this.shotView.listener != null) {
            if (this.shotView.curMode == 0) {
                this.shotView.listener.onTakeScreenShot();
            } else if (this.shotView.curMode == 1 && !this.shotView.isRecording) {
                this.shotView.handleRecordStart();
            }
        }
    }
}
