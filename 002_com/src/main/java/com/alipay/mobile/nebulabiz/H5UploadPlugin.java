package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.ImageHelpUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

/**
 * Puts a page's images in the file store, off the main thread.
 * "upload": the base64 image in "data" for the chat "bizId" (ChatImageUploadRunnable).
 * "uploadFile": the file at "filePath" (a path, file url, local id or web url), read through
 * NebulaBiz.getImageData, stored for the business "bizType" (default "PUBLICID") and the chat
 * "chatId"; "fileName" and "fileType" come back with the stored file's url, id and status.
 * A file that cannot be read answers error "2"; a failed store the network-busy text.
 */
public class H5UploadPlugin extends H5SimplePlugin {
    public static final String TAG = "H5UploadPlugin";
    public static final String UPLOAD = "upload";
    public static final String UPLOAD_FILE = "uploadFile";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(UPLOAD);
        filter.addAction(UPLOAD_FILE);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        JSONObject param = event.getParam() == null ? new JSONObject() : event.getParam();
        if (UPLOAD.equals(event.getAction())) {
            H5Utils.getExecutor("IO").execute(new ChatImageUploadRunnable(this, H5Utils.getString(param, "data"), context,
                    H5Utils.getString(param, "bizId")));
            return true;
        }
        if (UPLOAD_FILE.equals(event.getAction())) {
            String filePath = H5Utils.getString(param, "filePath");
            if (TextUtils.isEmpty(filePath)) {
                context.sendBridgeResult("error", "2");
                return true;
            }
            NebulaBiz.getImageData(filePath, new UploadImageByteListener(this, H5Utils.getString(param, "fileName"),
                    H5Utils.getString(param, "fileType", "image"), H5Utils.getJSONObject(param, "formData", null),
                    H5Utils.getJSONObject(param, "header", null), context, H5Utils.getString(param, "bizType", "PUBLICID"),
                    H5Utils.getString(param, "chatId")));
            return true;
        }
        return false;
    }

    /**
     * Stores content as base64 in the file store. extraParams and headers are only logged: the file
     * store takes no form fields or headers.
     */
    final void uploadFile(String filePath, String fileName, String fileType, JSONObject extraParams, JSONObject headers,
                          H5BridgeContext bridgeContext, byte[] content, String bizType, String chatId) {
        H5Log.d(TAG, "uploadFile " + fileName + " " + fileType + " formData " + extraParams + " header " + headers);
        if (content == null || content.length == 0) {
            bridgeContext.sendBridgeResult("error", "2");
            return;
        }
        ImageHelpUtil.UploadResult uploadResult = ImageHelpUtil.getUploadResult(bizType, "chat", chatId,
                Base64.encodeToString(content, Base64.NO_WRAP), 0, 0);
        if (uploadResult == null || uploadResult.status != 100) {
            bridgeContext.sendBridgeResult("error", NebulaBiz.getResources().getString(R.string.networkbusi));
            return;
        }
        JSONObject result = new JSONObject();
        result.put("url", uploadResult.url);
        result.put("id", uploadResult.id);
        result.put("status", Integer.valueOf(uploadResult.status));
        result.put("fileName", fileName);
        result.put("fileType", fileType);
        bridgeContext.sendBridgeResult(result);
    }
}
