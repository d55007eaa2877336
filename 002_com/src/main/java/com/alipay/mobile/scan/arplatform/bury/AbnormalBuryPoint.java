/*
 * Reports AR platform failures to the monitor logger as business events. Every method sends the
 * same two fixed tags, "SCAN" and "AR_PLATFORM", plus one event code that the method picks. Most
 * methods first wrap their arguments in a new string map under fixed keys. The methods are static,
 * hold no state and return nothing, so callers may use them at any point in the AR flow, in any
 * order.
 */
package com.alipay.mobile.scan.arplatform.bury;

import android.hardware.Camera;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: AR异常和埋点
 */
public class AbnormalBuryPoint {
    /**
     * The map is built on each call, so reports never share state. A null argument is kept as a
     * null value under its key and is passed on unchanged.
     */
    public static void animDownloadError(String cloudId, String errCode, String errMsg) {
        Map<String, String> arg = new HashMap<>();
        arg.put("cloudId", cloudId);
        arg.put("errCode", errCode);
        arg.put("errMsg", errMsg);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_ANIM_DOWNLOAD_ERROR", arg);

    }

    public static void animRenderError(String cloudId, String errCode, String errMsg) {
        Map<String, String> arg = new HashMap<>();
        arg.put("cloudId", cloudId);
        arg.put("errCode", errCode);
        arg.put("errMsg", errMsg);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_ANIM_RENDER_ERROR", arg);

    }

    public static void closeCameraError(String msg) {
        Map<String, String> arg = new HashMap<>();
        arg.put("msg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_CLOSE_CAMERA_ERROR", arg);

    }

    public static void configCameraParametersError(String msg) {
        Map<String, String> arg = new HashMap<>();
        arg.put("msg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_CONFIG_CAMERA_ERROR", arg);

    }

    public static void configSlamParametersError(String msg) {
        Map<String, String> arg = new HashMap<>();
        arg.put("msg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_CONFIG_SLAM_PARAMETERS_ERROR", arg);

    }

    public static void consultModelError(String errCode) {
        Map<String, String> arg = new HashMap<>();
        arg.put("errCode", errCode);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_CONSULT_MODEL_ERROR", arg);

    }

    /**
     * The event code comes from arType alone, and no map is sent. 0 gives AR_FU_INIT_FAILED, 2
     * gives AR_GESTURE_INIT_FAILED, and every other value, such as 1 or -1, falls through to
     * AR_FACE_INIT_FAILED.
     */
    public static void falconInitError(int arType) {
        if (arType == 0) {
            LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_FU_INIT_FAILED", null);
        } else if (2 == arType) {
            LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_GESTURE_INIT_FAILED", null);
        } else {
            LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_FACE_INIT_FAILED", null);
        }
    }

    public static void openCameraError(String msg) {
        Map<String, String> arg = new HashMap<>();
        arg.put("msg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_OPEN_CAMERA_ERROR", arg);

    }

    /**
     * The parameter msg goes under the key "errMsg", the key the animation reports use, not under
     * "msg" as in the camera reports.
     */
    public static void parUnpackError(String cloudId, String msg) {
        Map<String, String> arg = new HashMap<>();
        arg.put("cloudId", cloudId);
        arg.put("errMsg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_PAR_UNPACK_ERROR", arg);

    }

    /**
     * This report uses the keys "appId" and "error" rather than the errCode and errMsg pair that
     * animRenderError sends.
     */
    public static void reportEngineRenderError(String appId, String error) {
        Map<String, String> arg = new HashMap<>();
        arg.put("appId", appId);
        arg.put("error", error);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_ENGINE_RENDER_ERROR", arg);

    }

    public static void screencapError(String errCode) {
        Map<String, String> arg = new HashMap<>();
        arg.put("errCode", errCode);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_SCREENCAP_ERROR", arg);

    }

    public static void screenshotError(String errCode) {
        Map<String, String> arg = new HashMap<>();
        arg.put("errCode", errCode);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_SCREENSHOT_ERROR", arg);
    }

    public static void setPreviewCallbackError(String msg) {
        Map<String, String> arg = new HashMap<>();
        arg.put("msg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_SET_PREVIEW_CALLBACK_ERROR", arg);

    }


    /**
     * The camera id becomes a label under "errCode". Only Camera.CameraInfo.CAMERA_FACING_FRONT
     * (value 1) gives "FRONT". So 0, the back-facing id, and any other number, such as 2, all give
     * "BACK".
     */
    public static void switchCameraError(int cameraId, String msg) {
        Map<String, String> arg = new HashMap<>();
        arg.put("errCode", Camera.CameraInfo.CAMERA_FACING_FRONT == cameraId ? "FRONT" : "BACK");
        arg.put("msg", msg);

        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_CAMERA_SWITCH_ERROR", arg);

    }

    /**
     * The report carries no details: the event code alone records the failure, with a null map as
     * in falconInitError.
     */
    public static void uploadImgError() {
        LoggerFactory.getMonitorLogger().mtBizReport("SCAN", "AR_PLATFORM", "AR_UPLOAD_IMAGE_ERROR", null);
    }
}
