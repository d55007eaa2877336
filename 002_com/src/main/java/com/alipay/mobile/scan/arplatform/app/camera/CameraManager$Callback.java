package com.alipay.mobile.scan.arplatform.app.camera;

import android.hardware.Camera;

/** 摄像机状态监听 */
public interface CameraManager$Callback {
    /** 摄像机已打开 */
    void onCameraOpen(Camera camera, int cameraId);
    /** 摄像机已关闭 */
    void onCameraClose();
    /** 摄像机打开失败 */
    void onCameraOpenError();

    /** 摄像机配置回调 */
    void onParametersSetted(Camera camera, Camera.Parameters newParams);
}
