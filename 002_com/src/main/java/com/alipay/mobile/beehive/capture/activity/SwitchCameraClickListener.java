/*
 * Click listener that forwards each click to the orientation capture activity's switchCamera.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class SwitchCameraClickListener implements android.view.View.OnClickListener {
    final CaptureV2OrientationActivity activity;

    SwitchCameraClickListener(CaptureV2OrientationActivity captureActivity) {
        this.activity = captureActivity;
    }

    public final void onClick(View view) {
        this.activity.switchCamera();
    }
}
