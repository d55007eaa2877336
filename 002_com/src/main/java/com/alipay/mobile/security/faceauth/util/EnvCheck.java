/*
 * Checks whether the face feature can run here. The CPU ABI must be armeabi-v7a, and a camera
 * matching the device setting must be found. check() returns ENV_ERROR_INVALID when both pass,
 * otherwise the first failing reason. A null setting is replaced by a default one, so setting is
 * never null.
 */
package com.alipay.mobile.security.faceauth.util;

import android.hardware.Camera;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;

/**
 * 人脸特征相关功能支持的平台检测（如CPU、相机，设备级别）
 *
 */
public class EnvCheck {

    private DeviceSetting setting;

    public EnvCheck(DeviceSetting setting) {
        if (setting != null) {
            this.setting = setting;
        } else {
            this.setting = new DeviceSetting();
        }
    }

    /**
     * Returns a camera index or -1. In auto mode it picks index 1 when there is more than one
     * camera, else 0, so auto mode never returns -1, even with zero cameras. Otherwise it returns
     * the first camera whose facing equals getCameraID(), skipping cameras whose info lookup
     * throws.
     */
    private static int findCameraId(DeviceSetting setting) {
        int numberOfCameras = 0;
        try {
            int apiLevel = Integer.parseInt(android.os.Build.VERSION.SDK);
            // Camera.getNumberOfCameras exists only from API level 9. Older devices, and any
            // failure here, leave the count at zero.
            if (apiLevel > 8) {
                numberOfCameras = Camera.getNumberOfCameras();
            }

        } catch (Throwable e) {
            BioLog.e("face", e.toString());
        }

        int cameraId = -1;

        if (setting.isCameraAuto()) {
            if (numberOfCameras > 1) {
                cameraId = 1;
            } else {
                cameraId = 0;
            }
        } else {
            for (int i = 0; i < numberOfCameras; i++) {
                try {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == setting.getCameraID()) {
                        cameraId = i;
                        break;
                    }
                } catch (Throwable exception) {
                    // do nothing
                }
            }
        }
        return cameraId;
    }

    public EnvErrorType check() {
        EnvErrorType errorType = EnvErrorType.ENV_ERROR_INVALID;

        // The CPU test comes first, so an unsupported CPU is reported even when no camera would
        // match.
        if (!"armeabi-v7a".equals(android.os.Build.CPU_ABI)) {
            errorType = EnvErrorType.ENV_ERROR_UNSUPPORTED_CPU;
        } else if (findCameraId(setting) == -1) {
            errorType = EnvErrorType.ENV_ERROR_NO_FRONT_CAMERA;
        }

        return errorType;

    }
}
