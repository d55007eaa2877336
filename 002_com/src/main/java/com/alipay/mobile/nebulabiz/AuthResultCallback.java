/*
 * Turns each authorization outcome into a JSON bridge reply on the stored context, and each of the
 * four outcome callbacks sends exactly one reply.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.openplatform.service.AuthorizeCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;

final class AuthResultCallback implements AuthorizeCallback {
    final H5ServicePlugin plugin;
    final H5BridgeContext context;

    AuthResultCallback(H5ServicePlugin h5ServicePlugin, H5BridgeContext h5BridgeContext) {
        this.plugin = h5ServicePlugin;
        this.context = h5BridgeContext;
    }

    /**
     * Only the second argument, the auth code, reaches the page; the first argument is ignored.
     */
    public final void onAuthSuccess(String str, String str2) {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("authCode", str2);
        this.context.sendBridgeResult(jSONObject);
    }

    /**
     * A failure carries no authCode key, only the error string "3".
     */
    public final void onAuthFailed() {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("error", "3");
        this.context.sendBridgeResult(jSONObject);
    }

    /**
     * Not needing authorization and a user cancel both reply with an empty authCode, so the page
     * cannot tell them apart from the reply alone.
     */
    public final void onNotNeedAuth() {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("authCode", "");
        this.context.sendBridgeResult(jSONObject);
    }

    /**
     * Sends the same empty-authCode reply as onNotNeedAuth.
     */
    public final void onUserCancel() {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("authCode", "");
        this.context.sendBridgeResult(jSONObject);
    }
}
