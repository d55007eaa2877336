/*
 * Listener for camera helper events that stores each camera the helper hands back on the activity
 * and rebuilds the preview to match it. A video-mode or capture-mode result sets up the video or
 * photo preview. A facing change also copies the new facing and mode onto the activity and forces
 * the flash closed. It then shows the flash button only for the back camera and updates the switch
 * button's accessibility text. On any other facing it switches beauty on through a simulated
 * click.
 */
package com.alipay.mobile.beehive.capture.activity;

import android.view.View;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.capture.utils.CameraUtils.CameraHelperListener;
import com.alipay.mobile.beehive.capture.utils.Logger;

final class CameraHelperCallback2 implements CameraHelperListener {
    final CaptureActivity activity;

    CameraHelperCallback2(CaptureActivity captureactivity) {
        this.activity = captureactivity;
    }

    @Override
    public void onVideoModeReached(android.hardware.Camera camera) {
        Logger.i("CaptureFragment", "切换视频模式成功-----------");
        // The camera is stored before the preview is rebuilt, so the rebuild works on the camera
        // that was just reached.
        activity.camera = camera;
        activity.initPreViewVideoMode();
    }

    @Override
    public void onCaptureModeReached(android.hardware.Camera camera) {
        Logger.i("CaptureFragment", "切换相机模式成功-----------");
        activity.camera = camera;
        activity.initPreViewPhotoMode();
    }

    @Override
    public void onCameraFacingChanged(android.hardware.Camera newCamera,
            int newFacing, int mode) {
        // Camera, facing and mode are all copied before the branch below, because both the preview
        // rebuild and the flash reset read these activity fields.
        activity.camera = newCamera;
        activity.cameraFacing = newFacing;
        activity.currentMode = mode;

        // Mode 0 rebuilds the video preview; any other mode value falls through to the photo
        // preview.
        if (activity.currentMode == 0) {
            activity.initPreViewVideoMode();
        } else {
            activity.initPreViewPhotoMode();
        }

        // Setting the closed state before toggleFlash means the new camera starts with the flash
        // off, whatever state the previous camera had.
        activity.flushMode = CaptureActivity.FLUSH_MODE_CLOSE;
        activity.toggleFlash();
        if (activity.cameraFacing == CaptureActivity.CAMERA_FACING_BACK) {
            activity.mTitle.ivFlash.setVisibility(View.VISIBLE);
            activity.mTitle.ivCamera
                    .setContentDescription(activity
                            .getString(R.string.switch_to_front_camera));
        } else {
            activity.mTitle.ivFlash.setVisibility(View.GONE);
            // Beauty is only switched on when it is enabled and currently off, so a repeat facing
            // change never toggles it back off.
            if (!activity.isBeautyModeOn && activity.mEnableBeauty) {
                activity.mTitle.ivBeauty.callOnClick();
            }
            activity.mTitle.ivCamera
                    .setContentDescription(activity
                            .getString(R.string.switch_to_back_camera));
        }
    }

}
