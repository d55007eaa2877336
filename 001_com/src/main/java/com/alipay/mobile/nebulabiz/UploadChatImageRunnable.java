/*
 * Runnable that uploads a chat image through ImageHelpUtil and answers the page with the upload
 * result. An empty path replies with error "2". A null result, or any status other than 100,
 * replies with a localized network-busy message under error. Otherwise url, id and status are
 * returned.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.ImageHelpUtil;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class UploadChatImageRunnable implements Runnable {
    final String imagePath;
    final H5BridgeContext bridgeContext;
    final String chatId;
    final H5UploadPlugin plugin;

    UploadChatImageRunnable(H5UploadPlugin owner, String imagePath, H5BridgeContext bridgeContext, String chatId) {
        plugin = owner;
        this.imagePath = imagePath;
        this.bridgeContext = bridgeContext;
        this.chatId = chatId;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(imagePath)) {
            String strInvalidParam = NebulaBiz.getResources().getString(R.string.invalidparam);
            H5Log.e("H5UploadPlugin", strInvalidParam);
            JSONObject data2 = new JSONObject();
            data2.put("error", "2");
            bridgeContext.sendBridgeResult(data2);
            return;
        }
        // Both trailing numeric arguments are 0. The first two arguments are fixed strings,
        // followed by the caller's chat id and the image path.
        ImageHelpUtil.UploadResult upRes = ImageHelpUtil.getUploadResult("PUBLICID", "chat", chatId, imagePath, 0, 0);
        H5Log.d("H5UploadPlugin", "after uploadChatImage:[ upRes=" + upRes + " ]");

        // Status 100 is the only success value; for example, status 200 still takes this error
        // path.
        if (upRes == null || (upRes != null && upRes.status != 100)) {
            bridgeContext.sendBridgeResult("error", NebulaBiz.getResources().getString(R.string.networkbusi));
            return;
        }
        JSONObject ret = new JSONObject();
        ret.put("url", upRes != null ? upRes.url : "");
        ret.put("id", upRes != null ? upRes.id : "");
        ret.put("status", upRes.status);
        bridgeContext.sendBridgeResult(ret);
    }
}
