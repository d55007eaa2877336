/*
 * Implements PayResultListener by building a bridge reply from the pay result. It copies
 * extendInfo unchanged and copies resultCode, callbackUrl, memo and result as strings, then sends
 * them once through the stored bridge context.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * 支付结果回调
 */
final class PayResultBridgeCallback implements PayResultListener {
    final H5BridgeContext context;

    final H5PayPlugin plugin;

    PayResultBridgeCallback(H5PayPlugin payPlugin, H5BridgeContext bridgeContext) {
        plugin = payPlugin;
        context = bridgeContext;
    }

    @Override
    public final void onResult(JSONObject payResult) {
        JSONObject bridgeResult = new JSONObject();
        H5Log.debug("H5PayPlugin", "extendInfo:" + payResult.get("extendInfo"));
        // extendInfo keeps whatever type the input held, such as an already parsed JSON object,
        // while the other four keys go through H5Utils.getString.
        bridgeResult.put("extendInfo", payResult.get("extendInfo"));
        bridgeResult.put("resultCode", H5Utils.getString(payResult, "resultCode"));
        bridgeResult.put("callbackUrl", H5Utils.getString(payResult, "callbackUrl"));
        bridgeResult.put("memo", H5Utils.getString(payResult, "memo"));
        bridgeResult.put("result", H5Utils.getString(payResult, "result"));
        context.sendBridgeResult(bridgeResult);
    }
}
