/*
 * Click handler that starts a photo capture. It sets mode 2 before calling takePicture with the
 * activity's listener and options, so another click while the mode is still 2 does nothing.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

import com.alipay.mobile.beehive.capture.utils.Logger;

final class TakePhotoClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    TakePhotoClickListener(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.activity.currentMode != 2) {
            this.activity.currentMode = 2;
            Logger.i("CaptureFragment", "点击拍摄 时间 " + System.currentTimeMillis());
            this.activity.cameraView.takePicture(this.activity.mTakePictureListener, null, this.activity.mTakePictureOption);
        }
    }
}
