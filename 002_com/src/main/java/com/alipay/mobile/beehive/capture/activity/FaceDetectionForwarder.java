/*
 * Receives face detection results from the camera view and posts each one to the UI thread. There,
 * FaceDetectionUiUpdater shows or hides the no-face hint from that result.
 */
package com.alipay.mobile.beehive.capture.activity;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APDetectionResult;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.FaceDetectionListener;

final class FaceDetectionForwarder implements FaceDetectionListener {
    final CaptureActivity activity;

    FaceDetectionForwarder(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    public final void onFaceDetection(APDetectionResult result) {
        this.activity.runOnUiThread(new FaceDetectionUiUpdater(this, result));
    }
}
