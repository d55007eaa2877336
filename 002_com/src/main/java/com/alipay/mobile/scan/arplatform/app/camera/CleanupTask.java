/*
 * Tears down the camera manager's worker side. It quits the handler thread and destroys the scan
 * controller, then nulls the controller, autofocus manager and parameters so later code sees them
 * as gone.
 */
package com.alipay.mobile.scan.arplatform.app.camera;

import com.alipay.mobile.scan.arplatform.Logger;

final class CleanupTask implements Runnable {

    final CameraManager cameraManager;

    CleanupTask(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public final void run() {
        Logger.d(CameraManager.TAG, "cleanup");
        cameraManager.mCameraHandlerThread.quit();
        cameraManager.mScanController.destroy();
        cameraManager.mScanController = null;
        cameraManager.mAutoFocusManager = null;
        cameraManager.mParameters = null;
    }
}
