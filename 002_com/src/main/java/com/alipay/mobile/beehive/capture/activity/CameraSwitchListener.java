/*
 * Click handler that switches the camera facing while keeping the current mode.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class CameraSwitchListener implements View.OnClickListener {
    final CaptureActivity activity;

    CameraSwitchListener(CaptureActivity captureactivity) {
        this.activity = captureactivity;
    }

    @Override
    public void onClick(View v) {
        // Switching is refused during recording and in mode 2.
        if (activity.isRecording || activity.currentMode == 2) {
            return;
        }
        activity.switchCameraFacing(activity.currentMode);
    }
}
