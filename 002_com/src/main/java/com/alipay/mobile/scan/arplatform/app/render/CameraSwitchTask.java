/*
 * Runnable that shows or hides the camera switch button on the scan view.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.scan.arplatform.app.camera.CameraManager;

/**
 * 设置摄像头切换视图的可见性
 */
final class CameraSwitchTask implements Runnable {
    final A3DArRender render;

    final boolean frontCamera;

    CameraSwitchTask(A3DArRender a3DArRender, boolean frontCamera) {
        this.render = a3DArRender;
        this.frontCamera = frontCamera;
    }

    @Override
    public final void run() {
        if (this.render.arScanView != null) {
            // The button is shown only when the caller asks for it and the device has a
            // front-facing camera; in every other case it is hidden.
            this.render.arScanView.showCameraSwitchBtn(this.frontCamera && CameraManager.hasFrontFacingCamera());
        }
    }
}
