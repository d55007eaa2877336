/*
 * Handles photo capture callbacks for CaptureActivity. Processing start shows a progress dialog. A
 * processed result becomes a MediaInfo published to the activity. Either error shows a toast,
 * notifies failure and finishes the activity. The raw data from onPictureTaken is ignored.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.hardware.Camera;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener;
import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.utils.Logger;

import java.io.File;

final class CaptureTakePictureListener implements TakePictureListener {
    final CaptureActivity activity;

    CaptureTakePictureListener(CaptureActivity captureActivity) {
        this.activity = captureActivity;
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener
    public final void onPictureProcessError(int i, byte[] data) {
        Logger.error("CaptureFragment", "onPictureProcessError errorCode = " + i);
        // The progress dialog opened in onPictureProcessStart is closed before the failure toast
        // is shown.
        this.activity.dismissProgressDialog();
        this.activity.toast(this.activity.getString(R.string.tips_take_pic_error), 0);
        this.activity.notifyFail();
        this.activity.finish();
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener
    public final void onPictureProcessFinish(String str, int i, int i2, int i3) {
        this.activity.dismissProgressDialog();
        if (str.startsWith(File.separator)) {
            str = "file://" + str;
        }
        // Media type 0 and duration 0 are passed, together with the three ints from the callback
        // and the activity's latest location.
        MediaInfo mediaInfo = new MediaInfo(0, str, i, i2, i3, 0L, this.activity.getLatestPosition());
        mediaInfo.isTakenByFrontCamera = this.activity.cameraFacing == CaptureActivity.CAMERA_FACING_FRONT;
        this.activity.publishImageAction(mediaInfo);
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener
    public final void onPictureProcessStart() {
        this.activity.showProgressDialog("");
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener
    public final void onPictureTaken(byte[] data, Camera camera) {
    }

    @Override // com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView.TakePictureListener
    public final void onPictureTakenError(int i, Camera camera) {
        Logger.error("CaptureFragment", "onPictureTakenError errorCode = " + i);
        this.activity.toast(this.activity.getString(R.string.tips_take_pic_error), 0);
        this.activity.notifyFail();
        this.activity.finish();
        // Only this error path reports the error, and it does so after finish has been called.
        this.activity.reportTakePictureError(i);
    }
}
