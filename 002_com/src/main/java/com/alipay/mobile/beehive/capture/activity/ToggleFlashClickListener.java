/*
 * Click listener that forwards each click to the orientation capture activity's toggleFlash.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class ToggleFlashClickListener implements android.view.View.OnClickListener {
    final CaptureV2OrientationActivity activity;

    ToggleFlashClickListener(CaptureV2OrientationActivity captureActivity) {
        this.activity = captureActivity;
    }

    public final void onClick(View view) {
        this.activity.toggleFlash();
    }
}
