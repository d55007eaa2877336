/*
 * Handles the page's reply to an onShare event and decides whether sharing goes ahead. If the
 * reply sets prevent to true, the bridge call is answered as canceled and nothing is shared.
 * Otherwise the stored event, context, request parameters and page go to startShareInternal to
 * continue the share.
 */
package com.alipay.mobile.nebulabiz.utils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.callback.H5OnShareCallback;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class PreventShareListener implements H5OnShareCallback.OnShareResultListener {
    final H5BridgeContext bridgeContext;
    final H5Event event;
    final H5Page page;
    final JSONObject requestParams;
    final H5ShareUtil shareUtil;

    PreventShareListener(H5ShareUtil shareUtil, H5BridgeContext bridgeContext, H5Event event, JSONObject requestParams, H5Page page) {
        this.shareUtil = shareUtil;
        this.bridgeContext = bridgeContext;
        this.event = event;
        this.requestParams = requestParams;
        this.page = page;
    }

    @Override
    public final void onShareResult(JSONObject result) {
        // A missing prevent key counts as false, so the share proceeds by default.
        boolean prevent = H5Utils.getBoolean(result, "prevent", false);
        H5Log.d("H5ShareUtil", "onShare event prevent " + prevent);
        if (prevent) {
            // A fresh object replaces the page's reply, so only result and message reach the
            // caller.
            result = new JSONObject();
            result.put("result", "canceled");
            result.put("message", "canceled by 'onShare' event");
            this.bridgeContext.sendBridgeResult(result);
            return;
        }
        this.shareUtil.startShareInternal(this.event, this.bridgeContext, this.requestParams, this.page);
    }
}
