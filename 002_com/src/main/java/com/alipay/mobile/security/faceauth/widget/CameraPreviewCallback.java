package com.alipay.mobile.security.faceauth.widget;

import android.hardware.Camera;

import com.alipay.mobile.security.faceauth.camera.CameraMgr;

/**
 * Passes each preview frame on to the surface view's listener with the preview size CameraMgr
 * chose.
 */
final class CameraPreviewCallback implements Camera.PreviewCallback {
    final CameraSurfaceView view;

    CameraPreviewCallback(CameraSurfaceView view) {
        this.view = view;
    }

    public final void onPreviewFrame(byte[] data, Camera camera) {
        if (this.view.mSurfaceViewListener != null) {
            CameraMgr cameraMgr = CameraMgr.getInstance(this.view.mContext);
            this.view.mSurfaceViewListener.onPreviewFrame(data, camera, cameraMgr.getPreviewWidght(), cameraMgr.getPreviewHeight());
        }
    }
}
