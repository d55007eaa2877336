/*
 * Owns one Camera and a dedicated handler thread, and wraps open, switch, close, cleanup and
 * configuration calls in task objects that run on that thread in posting order. The tasks write
 * the camera, its id, orientation, facing and opened flag into package-visible fields, which
 * getters and the torch and focus methods read from other threads. After each open,
 * configCameraParameters caches the accepted parameters and focus mode, so torch and focus calls
 * only act once an open has finished.
 */
package com.alipay.mobile.scan.arplatform.app.camera;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alipay.camera.AutoFocusManager;
import com.alipay.camera.CameraConfigurationManager;
import com.alipay.camera.util.CameraConfigurationUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.scan.A3DScanEngine;
import com.alipay.mobile.scan.arplatform.bury.AbnormalBuryPoint;
import com.alipay.mobile.scan.arplatform.config.DeviceConfigManager;

import java.util.List;

/**
 * 相机管理器
 *
 * 这里有多线程操作，要注意线程同步，要多在一个线程里执行
 */
public class CameraManager {
    static final String              TAG = CameraManager.class.getSimpleName();
    private CameraConfigurationManager mConfigManager;

    // ms
    private static final long   autoFocusInterval       = 2 * 1000L;

    /** 当前打开的摄像机id */
    int                              mCameraId             = 0;
    /** 当前打开的摄像机 */
    Camera                           mCamera;
    /** 当前摄像机orientation */
    int                              mCameraOrientation    = 0;
    /** 当前摄像机朝向 */
    int                              mCameraFacing         = Camera.CameraInfo.CAMERA_FACING_BACK;
    /** 当前摄像机配置 */
    Camera.Parameters                mParameters;
    /** 是否开启了闪光灯 */
    boolean                          isTorchOn;

    /** 当前已打开 */
    volatile boolean                 isCameraOpened;

    /** 当前摄像机聚焦模式 */
    private String                   focusMode;
    /** 聚焦线程 */
    AutoFocusManager                 mAutoFocusManager;
    /** 扫码控制器 */
    ScanController                   mScanController;
    /** 相机处理线程 */
    HandlerThread                    mCameraHandlerThread;
    /** 相机处理线程Handler */
    private Handler                  mCameraHandler;

    /**
     * Starts the camera thread at once, so every instance owns a running looper, and the handler
     * exists before any task is posted.
     */
    public CameraManager() {

        mConfigManager = new CameraConfigurationManager(AlipayApplication.getInstance().getApplicationContext(), null, null, null);
        mCameraHandlerThread = new HandlerThread("AR-Camera-Handler");
        mCameraHandlerThread.start();
        mCameraHandler = new Handler(mCameraHandlerThread.getLooper());
        mScanController = new ScanController(new A3DScanEngine());
    }

    /**
     * 配置摄像机
     */
    final void configCameraParameters(Camera camera, final int cameraId, CameraManager.Callback callback) {
        // Runs on the camera thread right after an open; safeMode is true when the device config
        // does not ask for continuous focus.
        Camera.Parameters parameters = mConfigManager.initFromCameraParameters(camera);
        boolean safeMode = !DeviceConfigManager.getInstance().getArScanConfig().useContinuousFocus();
        // The first attempt also resets zoom to 0; on a RuntimeException the settings are applied
        // once more without zoom, and a second failure is logged and reported with message and
        // camera id.
        try {
            mConfigManager.setDesiredCameraParameters(camera, parameters, cameraId);
            CameraConfigurationUtils.setFocus(parameters, safeMode);

            if (parameters.isZoomSupported()) {
                parameters.setZoom(0);
            }
            camera.setParameters(parameters);
        } catch (RuntimeException re) {

            Logger.w(TAG, "Camera rejected parameters. Try again");
            try {
                mConfigManager.setDesiredCameraParameters(camera, parameters, cameraId);
                CameraConfigurationUtils.setFocus(parameters, safeMode);
                camera.setParameters(parameters);
            } catch (RuntimeException re2) {
                Logger.w(TAG, "Camera rejected parameters again. No configuration");
                String errorMsg = re2.getMessage();
                AbnormalBuryPoint.configCameraParametersError(errorMsg + "|" + cameraId);
                Logger.e(TAG, "Failed to configCameraParameters", re2);
            }
        }
        // Read back from the camera rather than the local object, so the cache holds what was
        // accepted even if both attempts failed; startFocus and stopFocus test focusMode against
        // FOCUS_MODE_AUTO.
        mParameters = camera.getParameters();
        focusMode = mParameters.getFocusMode();
        // Makes ScanController read the new preview size on the next frame it scans.
        mScanController.resetPreviewSize();
        // Called after onCameraOpen, with the read-back parameters.
        if (callback != null) {
            callback.onParametersSetted(camera, mParameters);
        }
    }

    /**
     * Tri-state cache: TRUE once a front camera is found, FALSE when no cameras are reported, null
     * otherwise, in which case the next call scans again.
     */
    private static Boolean hasFrontCameraCache = null;

    /**
     * Any exception is logged and the cache is returned as it stands, so an unfilled cache yields
     * false.
     */
    public static boolean hasFrontFacingCamera() {
        try {
            if (hasFrontCameraCache == null) {
                int cameraCount = Camera.getNumberOfCameras();
                if (cameraCount <= 0) {
                    hasFrontCameraCache = Boolean.FALSE;
                }
                Camera.CameraInfo cameraInfo = null;
                for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
                    cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(camIdx, cameraInfo);
                    if (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraInfo.facing) {
                        hasFrontCameraCache = Boolean.TRUE;
                        break;
                    }
                }
            }
        } catch (Throwable throwable) {
            Logger.e(TAG, "hasFrontFacingCamera exception", throwable);
        }

        return Boolean.TRUE.equals(hasFrontCameraCache);
    }

    /**
     * 在相机工作线程中运行
     */
    private void runInCameraHandlerThread(Runnable runnable) {
        // Inline on the camera thread, otherwise posted, so from other threads the call returns
        // before camera fields change; without a handler the runnable is dropped.
        if (Thread.currentThread() == mCameraHandlerThread) {
            runnable.run();
        } else if (mCameraHandler != null) {
            mCameraHandler.post(runnable);
        }
    }

    /**
     * 清理缓存
     */
    public void cleanup() {
        // Queued behind any open or switch already posted, since the handler runs tasks in order.
        runInCameraHandlerThread(new CleanupTask(this));
    }

    /**
     * 关闭摄像机
     * @param callback 回调
     */
    public void closeCamera(CameraManager.Callback callback) {
        runInCameraHandlerThread(new CloseCameraTask(this, callback));
    }

    /**
     * 配置相机参数，这里是配置给SLAM的参数
     */
    public void configSlamCameraParameters(Camera camera, Camera.Size previewSize, String focusMode) {
        runInCameraHandlerThread(new ConfigParametersTask(this, camera, previewSize, focusMode));
    }

    /**
     * 获取当前摄像机
     */
    public Camera getCamera() {
        // The volatile flag is cleared by a switch before release, so other threads get null
        // instead of a camera being torn down.
        if (!isCameraOpened || mCamera == null) {
            return null;
        }
        return mCamera;
    }

    /**
     * 获取当前摄像机朝向
     * @see android.hardware.Camera.CameraInfo#facing
     */
    public int getCameraFacing() {
        return mCameraFacing;
    }

    /**
     * 获取当前摄像机角度
     * @see android.hardware.Camera.CameraInfo#orientation
     */
    public int getCameraOrientation() {
        return mCameraOrientation;
    }

    /**
     * 获取当前摄像机配置
     * @see android.hardware.Camera.Parameters
     */
    public Camera.Parameters getCameraParameters() {
        // Read back by the last configuration; null before the first open and not cleared by
        // reset.
        return mParameters;
    }

    /**
     * 闪光灯是否已开启
     */
    public boolean isTorchOn() {
        return isTorchOn;
    }

    /**
     * 当前摄像机是否支持闪光灯
     */
    public boolean isTorchSupported() {
        boolean isSupported = false;
        // Without an open camera and cached parameters, or if reading modes throws, the answer is
        // false.
        if (mCamera != null && isCameraOpened && mParameters != null) {
            try {
                List<String> flashModes = mParameters.getSupportedFlashModes();
                // Torch counts as supported only if the list offers the torch mode that setTorch
                // switches to.
                isSupported = flashModes != null
                        && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
            } catch (Throwable e) {
                Logger.e(TAG, "isTorchSupported exception", e);
            }
        }
        return isSupported;
    }

    /**
     * 打开指定朝向的摄像机
     */
    public void openCamera(int cameraFacing, final CameraManager.Callback callback) {
        // Opens the lowest camera id whose facing matches; results arrive through callback on the
        // camera thread.
        runInCameraHandlerThread(new OpenCameraTask(this, cameraFacing, callback));
    }

    /**
     * 传入摄像机数据
     * @param filePath 摄像机数据镜像
     */
    public void prepareCameraData(String filePath) {
        if (mScanController != null) {
            mScanController.prepareCameraData(filePath);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        Logger.d(TAG, "release");
        // reset runs at once on this thread while the close is only queued, so id and facing read
        // 0 before the camera is released; a null callback means no close event.
        reset();
        closeCamera(null);
    }

    /**
     * 重置摄像机内部状态
     */
    public void reset() {
        Logger.d(TAG, "reset");
        // Runs on the caller's thread. Facing 0 equals CAMERA_FACING_BACK, so a later switchCamera
        // targets the front camera; a null focusMode makes startFocus and stopFocus no-ops until
        // the next configuration.
        mCameraId = 0;
        mCameraOrientation = 0;
        mCameraFacing = 0;
        focusMode = null;
        isTorchOn = false;
    }

    public void setPreviewCallback() {
        runInCameraHandlerThread(new PreviewBufferTask(this));
    }

    /**
     * 设置是否开启扫码
     */
    public void setScanEnabled(boolean scanEnabled) {
        if (mScanController != null) {
            mScanController.setScanEnable(scanEnabled);
        }
    }

    /**
     * 设置扫码区域
     */
    public void setScanRegion(Rect rect) {
        if (mScanController != null) {
            Logger.d(TAG, "setScanRegion, rect is " + rect);
            mScanController.setScanRegion(rect);
        }
    }

    /**
     * 关闭或开启闪光灯
     */
    public void setTorch(boolean isTorchOn) {
        // Compares with the camera's real torch state, so asking for the current state does
        // nothing; the cached flag changes only after setTorch succeeds, and an exception leaves
        // it as it was.
        if (mCamera != null && isCameraOpened) {
            try {
                if (isTorchOn != mConfigManager.getTorchState(mCamera)) {
                    mConfigManager.setTorch(mCamera, isTorchOn);
                    if (mAutoFocusManager != null) {
                        mAutoFocusManager.restart();
                    }
                    this.isTorchOn = isTorchOn;
                }
            } catch (Throwable e) {
                Logger.e(TAG, "setTorch exception", e);
            }
        }
    }

    /**
     * 开启自动聚焦
     */
    public void startFocus() {
        // Acts only in FOCUS_MODE_AUTO. Each call replaces mAutoFocusManager with a new instance
        // focusing every 2000 ms, and stopFocus reaches only the latest one.
        if (mCamera != null && isCameraOpened && TextUtils.equals(focusMode, Camera.Parameters.FOCUS_MODE_AUTO)) {
            mAutoFocusManager = new AutoFocusManager(AlipayApplication.getInstance().getApplicationContext(), mCamera);
            // 设置自动聚焦间隔
            mAutoFocusManager.setAutoFocusInterval(autoFocusInterval);
            mAutoFocusManager.startAutoFocus();
        }
    }

    /**
     * 停止自动聚焦
     */
    public void stopFocus() {
        // Same guard as startFocus, so nothing happens once focusMode is no longer auto.
        if (mCamera != null && isCameraOpened && TextUtils.equals(focusMode, Camera.Parameters.FOCUS_MODE_AUTO)) {
            if (mAutoFocusManager != null) {
                mAutoFocusManager.stop();
            }
        }
    }

    /**
     * 切换摄像机朝向
     */
    public void switchCamera(CameraManager.Callback callback) {
        runInCameraHandlerThread(new SwitchCameraTask(this, callback));
    }

    /** 摄像机状态监听 */
    public interface Callback {
        /** 摄像机已打开 */
        void onCameraOpen(Camera camera, int cameraId);
        /** 摄像机已关闭 */
        void onCameraClose();
        /** 摄像机打开失败 */
        void onCameraOpenError();

        /** 摄像机配置回调 */
        void onParametersSetted(Camera camera, Camera.Parameters newParams);
    }

    /**
     * Empty bodies, for callers that handle only some events.
     */
    public static class SimpleCallback implements CameraManager.Callback {
        public void onCameraClose() {
        }

        public void onCameraOpen(Camera camera, int cameraId) {
        }

        public void onCameraOpenError() {
        }

        public void onParametersSetted(Camera camera, Camera.Parameters newParams) {
        }
    }
}
