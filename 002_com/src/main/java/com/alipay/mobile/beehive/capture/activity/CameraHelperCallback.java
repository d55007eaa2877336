/*
 * Receives camera helper events and copies the active camera, facing and mode into fields of the
 * orientation capture activity, where the rest of the activity reads the current state. Reaching
 * capture mode writes mode 1 and reaching video mode writes mode 0, while a facing change takes
 * the mode the helper passes in.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.hardware.Camera;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.capture.utils.CameraUtils.CameraHelperListener;

final class CameraHelperCallback implements CameraHelperListener {
    final CaptureV2OrientationActivity activity;

    CameraHelperCallback(CaptureV2OrientationActivity captureActivity) {
        this.activity = captureActivity;
    }

    public final void onCameraFacingChanged(Camera camera, int facing, int mode) {
        this.activity.mCurrentCamera = camera;
        this.activity.cameraFacing = facing;
        this.activity.mCurrentMode = mode;
        // The switch button's accessibility description names the camera a tap would switch to.
        // Back facing offers the front camera, and any other facing value offers the back camera.
        if (this.activity.cameraFacing == CaptureV2OrientationActivity.CAMERA_FACING_BACK) {
            this.activity.mSwitchCameraImageView.setContentDescription(this.activity.getString(R.string.switch_to_front_camera));
        } else {
            this.activity.mSwitchCameraImageView.setContentDescription(this.activity.getString(R.string.switch_to_back_camera));
        }

    }

    public final void onCaptureModeReached(Camera camera) {
        this.activity.mCurrentCamera = camera;
        this.activity.mCurrentMode = 1;
    }

    public final void onVideoModeReached(Camera camera) {
        this.activity.mCurrentCamera = camera;
        this.activity.mCurrentMode = 0;
    }
}
