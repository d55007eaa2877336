/*
 * Uploads one chat image for a business id and reports the outcome to the page through the bridge
 * context. Run checks the path, calls ImageHelpUtil.getUploadResult, and sends exactly one reply.
 * That reply is an error code for an empty path, a network-busy message for a missing result or a
 * status other than 100, or the url, id and status on success.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.ImageHelpUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class ChatImageUploadRunnable implements Runnable {
    final H5UploadPlugin plugin;
    final String imagePath;
    final H5BridgeContext context;
    final String bizId;

    ChatImageUploadRunnable(H5UploadPlugin h5UploadPlugin, String str, H5BridgeContext h5BridgeContext, String str2) {
        this.plugin = h5UploadPlugin;
        this.imagePath = str;
        this.context = h5BridgeContext;
        this.bizId = str2;
    }

    public final void run() {
        // An empty or null path stops before any upload, logs an invalid-parameter message and
        // replies with error "2".
        if (TextUtils.isEmpty(this.imagePath)) {
            H5Log.e("H5UploadPlugin", NebulaBiz.getResources().getString(R.string.invalidparam));
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("error", "2");
            this.context.sendBridgeResult(jSONObject);
            return;
        }
        ImageHelpUtil.UploadResult uploadResult = ImageHelpUtil.getUploadResult("PUBLICID", "chat", this.bizId, this.imagePath, 0, 0);
        H5Log.d("H5UploadPlugin", "after uploadChatImage:[ upRes=" + uploadResult + " ]");
        // Only status 100 counts as success, and a null result also takes this branch, so the code
        // after it can read the result's fields.
        if (uploadResult == null || uploadResult.status != 100) {
            this.context.sendBridgeResult("error", NebulaBiz.getResources().getString(R.string.networkbusi));
            return;
        }
        JSONObject jSONObject2 = new JSONObject();
        String str = "url";
        String str2 = (uploadResult != null) ? uploadResult.url : "";
        jSONObject2.put(str, str2);
        str = "id";
        str2 = (uploadResult != null) ? uploadResult.id : "";
        jSONObject2.put(str, str2);
        jSONObject2.put("status", Integer.valueOf(uploadResult.status));
        this.context.sendBridgeResult(jSONObject2);
    }
}
