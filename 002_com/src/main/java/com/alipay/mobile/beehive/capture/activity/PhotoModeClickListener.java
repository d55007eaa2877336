/*
 * Click handler that switches CaptureActivity to photo state, but only from mode 0. While the mode
 * is 2, which TakePhotoClickListener sets before taking a picture, clicks are ignored.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class PhotoModeClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    PhotoModeClickListener(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.activity.currentMode != 2 && this.activity.currentMode == 0) {
            CaptureActivity captureActivity = this.activity;
            captureActivity.changeToPhotoState(false);
        }
    }
}
