package com.alipay.mobile.beehive.plugins.photo;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.capture.modle.MediaInfo;
import com.alipay.mobile.beehive.capture.service.CaptureListener;
import com.alipay.mobile.beehive.photo.ui.PhotoSelectActivity;
import com.alipay.mobile.beehive.plugins.BaseBeehivePlugin;
import com.alipay.mobile.beehive.plugins.capture.CapturePlugin;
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
 * The page's "chooseImage" action: takes one picture when its sourceType is only "camera", and
 * otherwise lets the user pick up to count pictures (9 when not given) from the album. The answer
 * lists the pictures' localIds.
 */
public class ChooseImagePlugin extends BaseBeehivePlugin {
    public static final String ACTION_CHOOSE_IMAGE = "chooseImage";
    private static final String TAG = "ChooseImagePlugin";
    private static final int DEFAULT_COUNT = 9;

    @Override
    protected String[] registerAction() {
        return new String[]{ACTION_CHOOSE_IMAGE};
    }

    @Override
    protected boolean onActionCalled(String action, H5Event event, H5BridgeContext h5BridgeContext, Bundle bundle) {
        if (TextUtils.equals(action, ACTION_CHOOSE_IMAGE)) {
            JSONObject param = event.getParam();
            String[] sourceType = H5ParamParser.getStringArr(param, "sourceType", null);
            if (sourceType != null && sourceType.length == 1 && TextUtils.equals(sourceType[0], "camera")) {
                takePicture(h5BridgeContext);
            } else {
                int count = H5ParamParser.getInt(param, "count", DEFAULT_COUNT);
                selectPictures(h5BridgeContext, count > 0 ? count : DEFAULT_COUNT);
            }
        }
        return true;
    }

    private void takePicture(final H5BridgeContext h5BridgeContext) {
        Bundle params = new Bundle();
        params.putInt("CAPTURE_MODE", CapturePlugin.CAPTURE_MODE_PICTURE);
        CapturePlugin.capture(h5BridgeContext, null, params, new CaptureListener() {
            @Override
            public void onAction(boolean isCancel, MediaInfo mediaInfo) {
                JSONArray localIds = new JSONArray();
                localIds.add(CapturePlugin.toLocalId(mediaInfo.path));
                h5BridgeContext.sendBridgeResult(successResult(localIds));
            }
        });
    }

    private void selectPictures(final H5BridgeContext h5BridgeContext, int count) {
        PhotoService service = MicroServiceUtil.getExtServiceByInterface(PhotoService.class);
        if (service == null) {
            BeeH5PluginLogger.warn(TAG, "PhotoService is null");
            h5BridgeContext.sendBridgeResult(CapturePlugin.errorResult(CapturePlugin.ERROR_NO_SERVICE, "album unavailable"));
            return;
        }
        Bundle params = new Bundle();
        params.putInt(PhotoSelectActivity.KEY_MAX_SELECT, count);
        params.putBoolean(PhotoSelectActivity.KEY_ENABLE_VIDEO, false);
        service.selectPhoto(LauncherApplicationAgent.getInstance().getMicroApplicationContext().findTopRunningApp(), params, new PhotoSelectListener() {
            @Override
            public void onPhotoSelected(List<PhotoInfo> photos, Bundle extras) {
                JSONArray localIds = new JSONArray();
                if (photos != null) {
                    for (PhotoInfo photo : photos) {
                        if (photo != null && !photo.isVideo() && !TextUtils.isEmpty(photo.getPhotoPath())) {
                            localIds.add(CapturePlugin.toLocalId(photo.getPhotoPath()));
                        }
                    }
                }
                if (localIds.isEmpty()) {
                    h5BridgeContext.sendBridgeResult(CapturePlugin.errorResult(CapturePlugin.ERROR_CANCELED, "no image selected"));
                    return;
                }
                h5BridgeContext.sendBridgeResult(successResult(localIds));
            }

            @Override
            public void onSelectCanceled() {
                h5BridgeContext.sendBridgeResult(CapturePlugin.errorResult(CapturePlugin.ERROR_CANCELED, "user canceled"));
            }
        });
    }

    private static JSONObject successResult(JSONArray localIds) {
        JSONObject result = new JSONObject();
        result.put("success", true);
        result.put("localIds", localIds);
        return result;
    }
}
