/*
 * Forwards the outcome of a contacts upload to the page as the fields success, error and
 * isUploadedBefore.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderDetailCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

final class UploadResultCallback implements ContactsUploaderDetailCallback {
    final H5ContactPlugin plugin;
    final H5BridgeContext context;

    UploadResultCallback(H5ContactPlugin plugin, H5BridgeContext context) {
        this.plugin = plugin;
        this.context = context;
    }

    @Override
    public final void uploadResult(boolean success, int errorCode, boolean isUploadedBefore) {
        H5Log.d("H5ContactPlugin", "uploadResult success " + success + " errorCode " + errorCode + " incremental " + isUploadedBefore);
        JSONObject resultMap = new JSONObject();
        resultMap.put("success", Boolean.valueOf(success));
        // The raw code is shifted by 10 before it is sent, so uploader code 0 is reported as 10
        // and code 3 as 13. This happens even when success is true.
        resultMap.put("error", Integer.valueOf(errorCode + 10));
        resultMap.put("isUploadedBefore", Boolean.valueOf(isUploadedBefore));
        this.context.sendBridgeResult(resultMap);
    }
}
