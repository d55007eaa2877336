/*
 * Authorization callback that turns each outcome into one bridge reply. Success returns the auth
 * code and failure returns error "3". No-auth-needed and user cancel both return an empty
 * authCode.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.openplatform.service.AuthorizeCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class ThirdPartyAuthCallback implements AuthorizeCallback {
    final H5BridgeContext bridgeContext;
    final H5ServicePlugin plugin;

    ThirdPartyAuthCallback(H5ServicePlugin owner, H5BridgeContext bridgeContext) {
        plugin = owner;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void onAuthSuccess(String appId, String authCode) {
        JSONObject jo = new JSONObject();
        jo.put("authCode", authCode);
        bridgeContext.sendBridgeResult(jo);
    }

    @Override
    public void onAuthFailed() {
        JSONObject jo = new JSONObject();
        jo.put("error", "3"); // 授权失败
        bridgeContext.sendBridgeResult(jo);
    }

    @Override
    public void onNotNeedAuth() {
        JSONObject jo = new JSONObject();
        // From the reply alone, the page cannot tell this case from a user cancel, nor either of
        // them from a success whose code is empty.
        jo.put("authCode", "");
        bridgeContext.sendBridgeResult(jo);
    }

    @Override
    public void onUserCancel() {
        JSONObject jo = new JSONObject();
        jo.put("authCode", "");
        bridgeContext.sendBridgeResult(jo);
    }
}
