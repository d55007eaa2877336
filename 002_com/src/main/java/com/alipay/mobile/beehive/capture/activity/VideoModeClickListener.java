/*
 * Click handler that switches CaptureActivity to video state, but only from mode 1. In mode 2,
 * which TakePhotoClickListener sets, clicks are ignored.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class VideoModeClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    VideoModeClickListener(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.activity.currentMode != 2 && this.activity.currentMode == 1) {
            CaptureActivity captureActivity = this.activity;
            captureActivity.changeToVideoState(false);
        }
    }
}
