/*
 * Callback for automatic SMS code reading. It answers the page with the received code under the
 * key code, sending one bridge result per delivery.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.security.AutoReadSmsCheckCodeCallBack;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class SmsCodeCallback implements AutoReadSmsCheckCodeCallBack {
    final H5BridgeContext bridgeContext;
    final H5ServicePlugin plugin;

    SmsCodeCallback(H5ServicePlugin owner, H5BridgeContext bridgeContext) {
        plugin = owner;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void OnAutoReadSms(String code) {
        JSONObject result = new JSONObject();
        // The code is passed through as given, including null.
        result.put("code", code);
        bridgeContext.sendBridgeResult(result);
    }
}
