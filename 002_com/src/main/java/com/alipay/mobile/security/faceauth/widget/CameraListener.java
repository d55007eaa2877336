package com.alipay.mobile.security.faceauth.widget;

import com.alipay.mobile.security.faceauth.camera.AndroidCameraListener;

/**
 * Passes a camera failure on to the surface view's listener, if one is set.
 */
final class CameraListener implements AndroidCameraListener {
    final CameraSurfaceView view;

    CameraListener(CameraSurfaceView view) {
        this.view = view;
    }

    public final void onError(int errorCode) {
        if (this.view.mSurfaceViewListener != null) {
            this.view.mSurfaceViewListener.onSurfaceError(errorCode);
        }
    }
}
