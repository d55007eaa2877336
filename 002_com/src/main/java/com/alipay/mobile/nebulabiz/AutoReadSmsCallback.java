/*
 * Forwards a check code read automatically from an incoming SMS to the page as a JSON bridge reply
 * under the key code.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.security.AutoReadSmsCheckCodeCallBack;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class AutoReadSmsCallback implements AutoReadSmsCheckCodeCallBack {
    final H5ServicePlugin plugin;
    final H5BridgeContext context;

    AutoReadSmsCallback(H5ServicePlugin h5ServicePlugin, H5BridgeContext h5BridgeContext) {
        this.plugin = h5ServicePlugin;
        this.context = h5BridgeContext;
    }

    /**
     * The string from the security service is sent as given, so a null or empty value also reaches
     * the page.
     */
    public final void OnAutoReadSms(String str) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("code", str);
        this.context.sendBridgeResult(jSONObject);
    }
}
