/*
 * Starts an open-auth request for the JavaScript side. It parses the parameter JSON, collects the
 * app id, ISV app id, scope names and extra info, and hands them to the H5OpenAuthProvider looked
 * up by class name. The answer comes back through an OpenAuthResultListener, which reads this
 * runnable's callback, context and bridge. Unparsed parameters or a missing provider end the call
 * at once with CANCEL and a short reason.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.nebula.provider.H5OpenAuthProvider;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.ArrayList;
import java.util.HashMap;

final class OpenAuthRunnable implements Runnable {
    final JSBridgeSupportImpl bridge;

    final ICallBackToJS callback;

    final JsContext jsContext;

    final String paramsJson;

    OpenAuthRunnable(final JSBridgeSupportImpl bridge, final String paramsJson, final ICallBackToJS callback, final JsContext jsContext) {
        this.bridge = bridge;
        this.paramsJson = paramsJson;
        this.callback = callback;
        this.jsContext = jsContext;
    }

    public final void run() {
        JSONObject params = JSON.parseObject(this.paramsJson);
        if (params == null) {
            this.callback.onResult("CANCEL", "params == null", this.jsContext);
            return;
        }
        // appId falls back to the bridge's openAppId, and isvAppId falls back to an empty string.
        String appId = this.bridge.getStringOtp(params, "appId", this.bridge.openAppId);
        String isvAppId = this.bridge.getStringOtp(params, "isvAppId", "");
        JSONArray scopeNicks = params.getJSONArray("scopeNicks");
        JSONObject extInfo = params.getJSONObject("extInfo");
        ArrayList scopeList = null;
        // An absent or empty scopeNicks array leaves the list null rather than empty. The same
        // holds for extInfo, whose values are converted to strings.
        if (scopeNicks != null && scopeNicks.size() > 0) {
            scopeList = new ArrayList();
            for (int i = 0; i < scopeNicks.size(); i++) {
                scopeList.add(scopeNicks.getString(i));
            }
        }
        HashMap extInfoMap = null;
        if (extInfo != null && extInfo.size() > 0) {
            extInfoMap = new HashMap();
            for (String key : extInfo.keySet()) {
                extInfoMap.put(key, extInfo.getString(key));
            }
        }
        H5OpenAuthProvider h5OpenAuthProvider = (H5OpenAuthProvider) H5Utils.getProvider("com.alipay.mobile.nebula.provider.H5OpenAuthProvider");
        if (h5OpenAuthProvider != null) {
            // The bridge's context is cast to Activity here. The second argument is a URL built
            // from the chosen appId.
            h5OpenAuthProvider.getAuthCode((Activity) this.bridge.context, appId, "https://" + appId + ".real.example", scopeList, isvAppId, extInfoMap, false, new OpenAuthResultListener(this));
        } else {
            this.callback.onResult("CANCEL", "h5OpenAuthProvider == null", this.jsContext);
        }
    }
}
