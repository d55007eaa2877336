package com.alipay.mobile.beehive.plugins.capture;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.APMToolService;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.beehive.capture.service.CaptureService;
import com.alipay.mobile.beehive.plugins.BaseBeehivePlugin;
import com.alipay.mobile.beehive.plugins.utils.BeeH5PluginLogger;
import com.alipay.mobile.beehive.plugins.utils.H5ParamParser;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

/**
 * The page's "BEEPhotoCapture" action: opens the shared capture screen for a picture and answers
 * the page with the picture taken (its localId and size), or an error when the user cancels.
 */
public class CapturePlugin extends BaseBeehivePlugin {
    public static final String ACTION_PHOTO_CAPTURE = "BEEPhotoCapture";
    private static final String TAG = "CapturePlugin";
    /**
     * CAPTURE_MODE of the capture screen: pictures only.
     */
    public static final int CAPTURE_MODE_PICTURE = 2;
    public static final int ERROR_NO_SERVICE = 11;
    public static final int ERROR_CANCELED = 12;

    @Override
    protected String[] registerAction() {
        return new String[]{ACTION_PHOTO_CAPTURE};
    }

    @Override
    protected boolean onActionCalled(String action, H5Event event, H5BridgeContext h5BridgeContext, Bundle bundle) {
        if (TextUtils.equals(action, ACTION_PHOTO_CAPTURE)) {
            JSONObject param = event.getParam();
            Bundle params = new Bundle();
            params.putInt("CAPTURE_MODE", CAPTURE_MODE_PICTURE);
            // "front" opens the front camera, anything else the back one.
            if (TextUtils.equals(H5ParamParser.getString(param, "cameraType"), "front")) {
                params.putInt("cameraFacing", 1);
            }
            capture(h5BridgeContext, H5ParamParser.getString(param, "businessId"), params, null);
        }
        return true;
    }

    /**
     * Opens the capture screen with the params; the page gets one answer when it ends. onTaken, when
     * given, answers for the media taken in place of mediaResult.
     */
    public static void capture(final H5BridgeContext h5BridgeContext, String businessId, Bundle params, final CaptureListener onTaken) {
        CaptureService service = MicroServiceUtil.getExtServiceByInterface(CaptureService.class);
        if (service == null) {
            BeeH5PluginLogger.warn(TAG, "CaptureService is null");
            h5BridgeContext.sendBridgeResult(errorResult(ERROR_NO_SERVICE, "capture unavailable"));
            return;
        }
        service.capture(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), new CaptureListener() {
            @Override
            public void onAction(boolean isCancel, MediaInfo mediaInfo) {
                if (isCancel || mediaInfo == null || TextUtils.isEmpty(mediaInfo.path)) {
                    h5BridgeContext.sendBridgeResult(errorResult(ERROR_CANCELED, "user canceled"));
                    return;
                }
                if (onTaken != null) {
                    onTaken.onAction(false, mediaInfo);
                    return;
                }
                h5BridgeContext.sendBridgeResult(mediaResult(mediaInfo));
            }
        }, TextUtils.isEmpty(businessId) ? "beehive_h5" : businessId, params);
    }

    /**
     * The page's answer for one captured picture or video: its localId (the path when no tool
     * service is there), its size, and for a video its duration in milliseconds.
     */
    static JSONObject mediaResult(MediaInfo mediaInfo) {
        JSONObject result = new JSONObject();
        result.put("success", true);
        result.put("localId", toLocalId(mediaInfo.path));
        result.put("width", mediaInfo.widthPx);
        result.put("height", mediaInfo.heightPx);
        if (mediaInfo.mediaType == MediaInfo.MEDIA_TYPE_VIDEO) {
            result.put("duration", mediaInfo.durationMs);
        }
        return result;
    }

    public static String toLocalId(String path) {
        APMToolService toolService = MicroServiceUtil.getExtServiceByInterface(APMToolService.class);
        return toolService != null ? toolService.encodeToLocalId(path) : path;
    }

    public static JSONObject errorResult(int error, String message) {
        JSONObject result = new JSONObject();
        result.put("success", false);
        result.put("error", error);
        result.put("errorMessage", message);
        return result;
    }
}
