package com.alipay.mobile.nebulabiz.utils;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;

/**
 * Tells the page that the share panel was cancelled (error 10).
 */
final class ShareCancelListener implements DialogInterface.OnCancelListener {
    final H5ShareUtil shareUtil;
    final H5BridgeContext bridgeContext;

    ShareCancelListener(H5ShareUtil shareUtil, H5BridgeContext bridgeContext) {
        this.shareUtil = shareUtil;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (bridgeContext != null) {
            JSONObject result = new JSONObject();
            result.put("error", 10);
            H5Log.e("H5ShareUtil", "share cancelled");
            bridgeContext.sendBridgeResult(result);
        }
    }
}
