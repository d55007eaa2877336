/*
 * Runnable that CameraManager.switchCamera queues on the camera thread to swap between back and
 * front cameras. It gives up early when no front camera exists; otherwise it fully closes the
 * current camera and reports onCameraClose, then opens the lowest camera id with the opposite
 * facing through the aspect wrapper around Camera.open, updates the manager fields and configures
 * parameters as the open task does. Failures are logged and reported with the target facing,
 * without onCameraOpenError.
 */
package com.alipay.mobile.scan.arplatform.app.camera;

import android.hardware.Camera;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SwitchCameraTask implements Runnable {

    final CameraManager manager;
    final CameraManager.Callback callback;

    static {
        Factory factory = new Factory("CameraManager.java", SwitchCameraTask.class);

        // Static description of the Camera.open(int) call used to build each join point; the field
        // is declared at the end of the class.
        switchCameraPoint = factory.makeSJP("method-call", factory.makeMethodSig("9", "open", "android.hardware.Camera", "int", "cameraId", "", "android.hardware.Camera"), 177);
    }

    SwitchCameraTask(CameraManager manager, CameraManager.Callback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    static final Camera openCameraById(int cameraId) {
        return Camera.open(cameraId);
    }

    @Override
    public void run() {
        // Back (0) becomes front (1), any other facing becomes back; computed outside the try so
        // the catch can report it.
        int targetFacing = manager.mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;

        try {
            Logger.d(CameraManager.TAG, "switchCamera");
            // 判断有前置摄像头
            if (!CameraManager.hasFrontFacingCamera()) {
                // Returns before touching the current camera, with no callback.
                Logger.d(CameraManager.TAG, "No front facing camera");
                return;
            }

            // 关闭当前摄像机
            if (manager.mCamera != null) {
                // Cleared first so getCamera on other threads returns null; preview and the buffer
                // callback are stopped before release.
                manager.isCameraOpened = false;
                Logger.d(CameraManager.TAG, "Closing camera " + manager.mCamera + ", id " + manager.mCameraId);
                manager.mCamera.stopPreview();
                manager.mCamera.setPreviewCallbackWithBuffer(null);
                manager.mCamera.release();
                manager.mCamera = null;
                // So the old torch state does not carry over to the new camera.
                manager.isTorchOn = false;

                Logger.d(CameraManager.TAG, "Camera closed");
                if (callback != null) {
                    callback.onCameraClose();
                }
            }

            // 打开摄像机，触发摄像机初始化
            // 获取摄像头id
            int mNumberOfCameras = Camera.getNumberOfCameras();

            Camera.CameraInfo info = null;
            // If no camera has the target facing, the old one stays closed and no open event
            // fires.
            for (int cameraId = 0; cameraId < mNumberOfCameras; cameraId++) {
                info = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, info);

                if (info.facing != targetFacing) {
                    continue;
                }
                Logger.d(CameraManager.TAG, "Openning camera, id " + cameraId);

                // 通过切面调用 Camera.open(cameraId)
                JoinPoint point = Factory.makeJP(switchCameraPoint, this, null, Conversions.intObject(cameraId));
                manager.mCamera = (Camera) AliAspectCenter.aspectOf().doAspect(new CameraManager$2$AjcClosure1(new Object[]{this, Conversions.intObject(cameraId), point}).linkClosureAndJoinPoint(4096));

                Logger.d(CameraManager.TAG, "Camera opened: " + manager.mCamera);
                // Storing the new facing makes the next switch go back the other way.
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
        } catch (Throwable e) {
            Logger.e(CameraManager.TAG, "Failed to switch camera", e);
            AbnormalBuryPoint.switchCameraError(targetFacing, e.getMessage());
        }
    }

    /**
     * Assigned by the static initializer above; that forward assignment is legal, and with no
     * initializer here the value is kept.
     */
    private static final JoinPoint.StaticPart switchCameraPoint;

}
