package com.alipay.mobile.beehive.plugins.capture;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.photo.ui.PhotoSelectActivity;
import com.alipay.mobile.beehive.plugins.BaseBeehivePlugin;
import com.alipay.mobile.beehive.plugins.utils.BeeH5PluginLogger;
import com.alipay.mobile.beehive.plugins.utils.H5ParamParser;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoSelectListener;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;

import java.util.List;

/**
 * The page's video actions: "BEEVideoCapture" records a video on the capture screen; "chooseVideo"
 * records one when its sourceType is only "camera", and otherwise lets the user pick one video
 * from the album. The answer carries the video's localId, size and duration.
 */
public class VideoSelectPlugin extends BaseBeehivePlugin {
    public static final String ACTION_VIDEO_CAPTURE = "BEEVideoCapture";
    public static final String ACTION_CHOOSE_VIDEO = "chooseVideo";
    private static final String TAG = "VideoSelectPlugin";
    /**
     * CAPTURE_MODE of the capture screen: video only.
     */
    static final int CAPTURE_MODE_VIDEO = 1;

    @Override
    protected String[] registerAction() {
        return new String[]{ACTION_VIDEO_CAPTURE, ACTION_CHOOSE_VIDEO};
    }

    @Override
    protected boolean onActionCalled(String action, H5Event event, H5BridgeContext h5BridgeContext, Bundle bundle) {
        JSONObject param = event.getParam();
        if (TextUtils.equals(action, ACTION_VIDEO_CAPTURE)) {
            captureVideo(param, h5BridgeContext);
        } else if (TextUtils.equals(action, ACTION_CHOOSE_VIDEO)) {
            String[] sourceType = H5ParamParser.getStringArr(param, "sourceType", null);
            if (sourceType != null && sourceType.length == 1 && TextUtils.equals(sourceType[0], "camera")) {
                captureVideo(param, h5BridgeContext);
            } else {
                selectVideo(h5BridgeContext);
            }
        }
        return true;
    }

    private void captureVideo(JSONObject param, H5BridgeContext h5BridgeContext) {
        Bundle params = new Bundle();
        params.putInt("CAPTURE_MODE", CAPTURE_MODE_VIDEO);
        if (TextUtils.equals(H5ParamParser.getString(param, "camera"), "front")) {
            params.putInt("cameraFacing", 1);
        }
        CapturePlugin.capture(h5BridgeContext, H5ParamParser.getString(param, "businessId"), params, null);
    }

    private void selectVideo(final H5BridgeContext h5BridgeContext) {
        PhotoService service = MicroServiceUtil.getExtServiceByInterface(PhotoService.class);
        if (service == null) {
            BeeH5PluginLogger.warn(TAG, "PhotoService is null");
            h5BridgeContext.sendBridgeResult(CapturePlugin.errorResult(CapturePlugin.ERROR_NO_SERVICE, "album unavailable"));
            return;
        }
        Bundle params = new Bundle();
        params.putBoolean(PhotoSelectActivity.KEY_ENABLE_VIDEO, true);
        params.putInt(PhotoSelectActivity.KEY_MAX_SELECT, 1);
        service.selectPhoto(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), params, new PhotoSelectListener() {
            @Override
            public void onPhotoSelected(List<PhotoInfo> photos, Bundle extras) {
                PhotoInfo video = null;
                if (photos != null) {
                    for (PhotoInfo photo : photos) {
                        if (photo != null && photo.isVideo()) {
                            video = photo;
                            break;
                        }
                    }
                }
                if (video == null) {
                    h5BridgeContext.sendBridgeResult(CapturePlugin.errorResult(CapturePlugin.ERROR_CANCELED, "no video selected"));
                    return;
                }
                JSONObject result = new JSONObject();
                result.put("success", true);
                result.put("localId", CapturePlugin.toLocalId(video.getPhotoPath()));
                result.put("width", video.getVideoWidth());
                result.put("height", video.getVideoHeight());
                result.put("duration", video.getVideoDuration());
                result.put("size", video.getPhotoSize());
                h5BridgeContext.sendBridgeResult(result);
            }

            @Override
            public void onSelectCanceled() {
                h5BridgeContext.sendBridgeResult(CapturePlugin.errorResult(CapturePlugin.ERROR_CANCELED, "user canceled"));
            }
        });
    }
}
