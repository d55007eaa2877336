/*
 * Click listener that starts a picture on each click by calling doTakePicture, always with the
 * flag set to false.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

final class TakePictureClickListener implements android.view.View.OnClickListener {
    final CaptureV2OrientationActivity activity;

    TakePictureClickListener(CaptureV2OrientationActivity captureActivity) {
        this.activity = captureActivity;
    }

    public final void onClick(View view) {
        this.activity.doTakePicture(false);
    }
}
