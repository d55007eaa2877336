/*
 * Runnable that CameraManager.openCamera queues on the camera thread: it releases any held camera,
 * opens the lowest camera id with the requested facing through the aspect center's wrapper around
 * Camera.open, records id, orientation and facing in the manager, reports onCameraOpen and then
 * configures parameters. When no camera has that facing nothing opens and no callback fires; any
 * Throwable ends in onCameraOpenError.
 */
package com.alipay.mobile.scan.arplatform.app.camera;

import android.hardware.Camera;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class OpenCameraTask implements Runnable {
    final int                        cameraFacing;
    final CameraManager              manager;
    final CameraManager.Callback     callback;

    /**
     * Static description of the Camera.open(int) call, from which a join point is built for each
     * open.
     */
    private static final JoinPoint.StaticPart openCameraPoint;

    static {
        Factory factory = new Factory("CameraManager.java", OpenCameraTask.class);

        openCameraPoint = factory.makeSJP("method-call", factory.makeMethodSig("9", "open", "android.hardware.Camera", "int", "cameraId", "", "android.hardware.Camera"), 85);
    }

    OpenCameraTask(CameraManager manager, int cameraFacing, CameraManager.Callback callback) {
        this.manager = manager;
        this.cameraFacing = cameraFacing;
        this.callback = callback;
    }

    /**
     * The real open, reached through CameraManager$1$AjcClosure1 when the aspect proceeds.
     */
    static final Camera openCameraById(int cameraId) {
        return Camera.open(cameraId);
    }

    @Override
    public void run() {
        try {
            if (manager.mCamera != null) {
                manager.mCamera.release();
                manager.mCamera = null;
            }

            // 获取摄像头id
            int mNumberOfCameras = Camera.getNumberOfCameras();

            if (mNumberOfCameras > 0) {
                Camera.CameraInfo info = null;
                for (int cameraId = 0; cameraId < mNumberOfCameras; cameraId++) {
                    info = new Camera.CameraInfo();
                    Camera.getCameraInfo(cameraId, info);

                    // Skips other facings, so with back cameras at ids 0 and 2 a back request
                    // opens id 0.
                    if (info.facing != cameraFacing) {
                        continue;
                    }
                    Logger.d(CameraManager.TAG, "Openning camera, id " + cameraId);

                    // 通过切面调用 Camera.open(cameraId)
                    JoinPoint point = Factory.makeJP(openCameraPoint, this, null, Conversions.intObject(cameraId));
                    // Closure state is {task, boxed id, join point} and the closure reads index 1;
                    // an open failure propagates to the catch below.
                    manager.mCamera = (Camera) AliAspectCenter.aspectOf().doAspect(new CameraManager$1$AjcClosure1(new Object[] { this, Conversions.intObject(cameraId), point }).linkClosureAndJoinPoint(4096));

                    Logger.d(CameraManager.TAG, "Camera opened: " + manager.mCamera);
                    // Set before the callback so getCamera called inside onCameraOpen already
                    // returns the camera.
                    manager.isCameraOpened = true;
                    manager.mCameraId = cameraId;
                    manager.mCameraOrientation = info.orientation;
                    manager.mCameraFacing = info.facing;

                    if (callback != null) {
                        callback.onCameraOpen(manager.mCamera, manager.mCameraId);
                    }

                    manager.configCameraParameters(manager.mCamera, manager.mCameraId, callback);

                    break;
                }
            } else {
                Logger.e(CameraManager.TAG, "No cameras");
            }
        } catch (Throwable e) {
            // Also reached when configuration or a callback throws, in which case mCamera may
            // already hold an opened camera.
            if (callback != null) {
                callback.onCameraOpenError();
            }
            AbnormalBuryPoint.openCameraError(e.getMessage());
            Logger.e(CameraManager.TAG, "Failed to open camera", e);
        }
    }
}
