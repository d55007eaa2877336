/*
 * Receives the result of an auth-code request started by OpenAuthRunnable and forwards it to that
 * runnable's JavaScript callback.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.provider.H5OpenAuthProvider;
import com.alipay.mobile.scan.arplatform.Logger;

final class OpenAuthResultListener implements H5OpenAuthProvider.OnGetAuthListener {
    final OpenAuthRunnable parentTask;

    OpenAuthResultListener(final OpenAuthRunnable parentTask) {
        this.parentTask = parentTask;
    }

    public final void onResult(JSONObject result) {
        Logger.d("JSBridgeSupportImpl", "auth result is " + (result != null ? result.toJSONString() : null));
        // A null result, or one without a non-empty authCode, yields CANCEL carrying the result
        // JSON, or "{}" when the result is null. Only a usable code sets the grant flag, keyed by
        // the bridge's openAppId, before replying OK.
        if (result == null || TextUtils.isEmpty(result.getString("authCode"))) {
            this.parentTask.callback.onResult("CANCEL", result != null ? result.toJSONString() : "{}", this.parentTask.jsContext);
            return;
        }
        JSBridgeSupportImpl.setOpenAuthGrantFlag(this.parentTask.bridge.openAppId, true);
        this.parentTask.callback.onResult("OK", result.toJSONString(), this.parentTask.jsContext);
    }
}
