package com.alipay.mobile.beehive.plugins.imageedit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.APMToolService;
import com.alipay.mobile.beehive.imageedit.service.ImageEditService;
import com.alipay.mobile.beehive.plugins.BaseBeehivePlugin;
import com.alipay.mobile.beehive.plugins.utils.BeeH5PluginLogger;
import com.alipay.mobile.beehive.plugins.utils.H5ParamParser;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.beehive.util.MultiThreadUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.multimedia.js.utils.Base64Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The page's "editImage" action: opens the shared image editor on an image the page names by its
 * localId, or hands over as base64, and answers the page with the edited image.
 * The image is resolved in the background (PrepareEditImageTask), the editor is opened on the UI
 * thread (EditImageTask), and its result is turned into the page's answer in the background
 * (ImageEditResultListener, ResultConvertTask) before it is sent on the UI thread.
 */
public class ImageEditPlugin extends BaseBeehivePlugin {
    public static final String ACTION_EDIT_IMAGE = "editImage";
    private static final String TAG = "ImageEditPlugin";
    /**
     * Error codes of the answer: the page gave no image, the image could not be read, the editor
     * is missing, or the edit was not finished.
     */
    static final int ERROR_NO_IMAGE = 2;
    static final int ERROR_BAD_IMAGE = 10;
    static final int ERROR_NO_EDITOR = 11;
    static final int ERROR_NOT_FINISHED = 12;

    @Override
    protected String[] registerAction() {
        return new String[]{ACTION_EDIT_IMAGE};
    }

    @Override
    protected boolean onActionCalled(String action, H5Event event, H5BridgeContext h5BridgeContext, Bundle bundle) {
        if (TextUtils.equals(action, ACTION_EDIT_IMAGE)) {
            onEditImage(event, h5BridgeContext);
        }
        return true;
    }

    private void onEditImage(H5Event event, H5BridgeContext h5BridgeContext) {
        JSONObject param = event.getParam();
        String localId = H5ParamParser.getString(param, "localId");
        String base64 = H5ParamParser.getString(param, "base64");
        String[] params = H5ParamParser.getStringArr(param, "params", null);
        BeeH5PluginLogger.info(TAG, "editImage localId: " + localId + ", base64 length: " + (base64 == null ? 0 : base64.length()));
        if (TextUtils.isEmpty(localId) && TextUtils.isEmpty(base64)) {
            h5BridgeContext.sendBridgeResult(errorResult(ERROR_NO_IMAGE, "no localId or base64"));
            return;
        }
        MultiThreadUtil.runOnBackgroundThread(new PrepareEditImageTask(this, localId, base64, params, h5BridgeContext));
    }

    /**
     * The page's base64 text (plain or a data URL) as a bitmap; null when it is no image.
     */
    Bitmap decodeBase64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            return Base64Utils.decodeBase64(base64);
        } catch (Exception e) {
            BeeH5PluginLogger.warn(TAG, e);
            return null;
        }
    }

    /**
     * Opens the editor on the image at path, or on the bitmap written to a cache file first. The
     * page's params go to the editor joined by commas under "params".
     */
    void callEditImageService(String path, Bitmap bitmap, String[] params, H5BridgeContext h5BridgeContext) {
        if (TextUtils.isEmpty(path) && bitmap != null) {
            path = saveToCache(bitmap);
        }
        if (TextUtils.isEmpty(path)) {
            h5BridgeContext.sendBridgeResult(errorResult(ERROR_BAD_IMAGE, "image can not be read"));
            return;
        }
        ImageEditService service = MicroServiceUtil.getExtServiceByInterface(ImageEditService.class);
        if (service == null) {
            BeeH5PluginLogger.warn(TAG, "ImageEditService is null");
            h5BridgeContext.sendBridgeResult(errorResult(ERROR_NO_EDITOR, "image editor unavailable"));
            return;
        }
        Map<String, String> editParams = new HashMap<String, String>();
        editParams.put("path", path);
        if (params != null && params.length > 0) {
            editParams.put("params", TextUtils.join(",", params));
        }
        service.editImageUseIn(editParams, new ImageEditResultListener(this, h5BridgeContext));
    }

    private static String saveToCache(Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            File dir = new File(LauncherApplicationAgent.getInstance().getApplicationContext().getCacheDir(), "imageedit");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "edit_" + System.currentTimeMillis() + ".png");
            out = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            BeeH5PluginLogger.warn(TAG, e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The page's answer to the editor's result: success with the edited file as a localId (and the
     * edited bitmap as base64 when there is no file), or an error when the edit was not finished.
     * The editor's extra parameters are passed on under "extInfo".
     */
    JSONObject convertResultToH5(boolean success, String outputFilePath, Bitmap bitmap, Map extInfo) {
        if (!success) {
            return errorResult(ERROR_NOT_FINISHED, "edit not finished");
        }
        JSONObject result = new JSONObject();
        result.put("success", true);
        if (!TextUtils.isEmpty(outputFilePath)) {
            APMToolService toolService = MicroServiceUtil.getExtServiceByInterface(APMToolService.class);
            if (toolService != null) {
                result.put("localId", toolService.encodeToLocalId(outputFilePath));
            }
        } else if (bitmap != null) {
            result.put("base64", Base64Utils.encodeToBase64(bitmap));
        }
        if (extInfo != null && !extInfo.isEmpty()) {
            result.put("extInfo", new JSONObject(extInfo));
        }
        return result;
    }

    /**
     * The answer for the log, with a base64 image shortened to its length.
     */
    String h5ParamsToString(JSONObject jsonObj) {
        if (jsonObj == null) {
            return "null";
        }
        JSONObject copy = new JSONObject(new HashMap<String, Object>(jsonObj));
        String base64 = copy.getString("base64");
        if (base64 != null) {
            copy.put("base64", "<" + base64.length() + " chars>");
        }
        return copy.toJSONString();
    }

    private static JSONObject errorResult(int error, String message) {
        JSONObject result = new JSONObject();
        result.put("success", false);
        result.put("error", error);
        result.put("errorMessage", message);
        return result;
    }
}
