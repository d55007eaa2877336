/*
 * Reports the outcome of a contacts upload to the page as one JSON reply. The reply holds the
 * success flag, a shifted error code and whether an upload had already happened before.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderDetailCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class ContactsUploadCallback implements ContactsUploaderDetailCallback {
    final H5BridgeContext bridgeContext;
    final H5ContactPlugin plugin;

    ContactsUploadCallback(H5ContactPlugin plugin, H5BridgeContext bridgeContext) {
        this.plugin = plugin;
        this.bridgeContext = bridgeContext;
    }

    public final void uploadResult(boolean success, int errorCode, boolean isUploadedBefore) {
        H5Log.d("H5ContactPlugin", "uploadResult success " + success + " errorCode " + errorCode + " incremental " + isUploadedBefore);
        JSONObject result = new JSONObject();
        result.put("success", Boolean.valueOf(success));
        // The uploader's code is offset by 10 before it is sent, so errorCode 0 becomes 10 and
        // errorCode 3 becomes 13; the offset applies on success too.
        result.put("error", Integer.valueOf(errorCode + 10));
        result.put("isUploadedBefore", Boolean.valueOf(isUploadedBefore));
        this.bridgeContext.sendBridgeResult(result);
    }
}
