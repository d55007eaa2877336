/*
 * Runs on the UI thread with one detection result and sets the capture activity's no-face image to
 * visible or gone based on the result code.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.video.data.APDetectionResult;

final class FaceDetectionUiUpdater implements Runnable {
    final FaceDetectionForwarder forwarder;
    final APDetectionResult result;

    FaceDetectionUiUpdater(FaceDetectionForwarder detectionForwarder, APDetectionResult detectionResult) {
        this.forwarder = detectionForwarder;
        this.result = detectionResult;
    }

    public final void run() {
        ImageView noFaceView = this.forwarder.activity.ivNoFace;
        int visibility;
        // 5003: no face detected, show the hint
        if (this.result.code == 5003) {
            // Any code other than 5003, success included, hides the hint.
            visibility = View.VISIBLE;
        } else {
            // Code 5003 gives VISIBLE, while 0 or any other value gives GONE, so a later result
            // clears the hint left by an earlier one.
            visibility = View.GONE;
        }

        noFaceView.setVisibility(visibility);
    }
}
