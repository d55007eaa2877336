package com.alipay.mobile.beehive.capture.utils;

import android.hardware.Camera;

import com.alipay.android.phone.mobilecommon.multimedia.widget.SightCameraView;

/**
 * Camera helpers shared by the capture screens.
 */
public class CameraUtils {
    private static final String TAG = "CameraUtils";

    /**
     * Hears the camera reaching a mode or changing facing; the camera passed is the one now open.
     */
    public interface CameraHelperListener {
        void onVideoModeReached(Camera camera);

        void onCaptureModeReached(Camera camera);

        void onCameraFacingChanged(Camera camera, int facing, int mode);
    }

    /**
     * Stops the recording of the camera view and drops what was recorded. A view that is gone or
     * not recording is left alone; a failure is logged, not thrown.
     */
    public static void cancelRecord(SightCameraView cameraView) {
        if (cameraView == null) {
            return;
        }
        try {
            if (cameraView.isRecording()) {
                cameraView.cancelRecord();
            }
        } catch (Exception e) {
            Logger.warn(TAG, "cancelRecord exception: " + e.getMessage());
        }
    }
}
