/*
 * A Runnable that draws a recognition result's key points on the AR scan view, mapped with the
 * current preview size, camera orientation and camera facing.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.hardware.Camera;

import com.alipay.android.phone.falcon.arplatform.FalconRecObjInfo;

class CharacterPointsRunnable implements Runnable {

    final FalconRecObjInfo info;
    final A3DArRender render;

    CharacterPointsRunnable(A3DArRender render,
                            FalconRecObjInfo info) {
        this.render = render;
        this.info = info;
    }

    @Override
    public final void run() {
        Camera.Size size = render.getCameraPreviewSize();
        // Skips drawing while the flower is shown, when there are no key points, or when the view,
        // camera manager or preview size is not available. The size is read once beforehand, so
        // the value checked is the value passed.
        if (!render.isFlowerShown && info.keyPoints != null && info.keyPoints.length > 0
                && render.arScanView != null && render.cameraManager != null && size != null) {
            render.arScanView.setCharacterPoints(
                    info.keyPoints, size, render.cameraManager.getCameraOrientation(),
                    render.cameraManager.getCameraFacing());
        }
    }
}
