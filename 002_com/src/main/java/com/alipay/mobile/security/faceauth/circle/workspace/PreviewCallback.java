/*
 * Camera preview listener that wraps each preview frame in a YUVFrame and passes it to the face
 * service for quality detection, with results going to the workspace's mFaceCallback. It reads the
 * workspace's paused and algorithm flags, and on the first frame it stores the preview size and
 * angle in workspace fields for later frames. Surface lifecycle events are ignored, and only the
 * camera permission error code becomes an alert.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.hardware.Camera;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.api.YUVFrame;
import com.alipay.mobile.security.faceauth.widget.CameraSurfaceView.Listener;

final class PreviewCallback implements Listener {
    final FaceCircleWorkspace workspace;

    PreviewCallback(FaceCircleWorkspace faceCircleWorkspace) {
        this.workspace = faceCircleWorkspace;
    }

    public final void surfaceCreated() {
    }

    public final void surfaceChanged(double scaleX, double scaleY) {
    }

    public final void surfaceDestroyed() {
    }

    public final void onSurfaceError(int errorCode) {
        // 1014: camera permission missing
        if (errorCode == 1014) {
            this.workspace.handleAlert(AlertType.ALERT_NO_PERMISSION_OF_CAMERA);
        }
    }

    public final void onPreviewFrame(byte[] data, Camera camera, int degrees, int previewFormat) {
        // Frames are dropped while the workspace is paused or when no camera is passed.
        if (!this.workspace.paused && camera != null) {
            YUVFrame frame = new YUVFrame();
            if (this.workspace.algorithmAuto) {
                // In auto mode the angle is the display rotation taken from a full turn, so
                // degrees 90 gives angle 270; otherwise the workspace's fixed algorithmAngle is
                // used.
                frame.angle = 360 - degrees;
            } else {
                frame.angle = this.workspace.algorithmAngle;
            }
            frame.yuvData = data;
            // The preview size is read from the camera once and cached afterwards
            if (this.workspace.sensorReady) {
                frame.previewWidth = this.workspace.uploadCount;
                frame.previewHeight = this.workspace.frameCount;
            } else {
                // sensorReady is set before the query, so the camera parameters are read only on
                // the first frame, even if that read throws.
                this.workspace.sensorReady = true;
                try {
                    frame.previewWidth = camera.getParameters().getPreviewSize().width;
                    frame.previewHeight = camera.getParameters().getPreviewSize().height;
                } catch (Exception e) {
                    BioLog.e(e.toString());
                }
                this.workspace.uploadCount = frame.previewWidth;
                this.workspace.frameCount = frame.previewHeight;
                this.workspace.sensorCount = frame.angle;
            }
            // A false result from the automation service is only logged, and the frame still goes
            // on to quality detection.
            if (this.workspace.automationService != null && this.workspace.automationService.enable() && !this.workspace.automationService.processFrame(this.workspace.context, "face", frame)) {
                BioLog.e("mAutomationService.processFrame(mContext, \"face\", yuvFrame) return false");
            }
            this.workspace.faceService.faceQualityDetection(frame, this.workspace.mFaceCallback);
        }
    }
}
