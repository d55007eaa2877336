/*
 * Runs on the UI thread with the token RPC result. It dismisses the progress dialog, copies the
 * response's code, msg, token and success into a bundle, marks it with state 3000, logs a masked
 * summary and passes the bundle to the activity through deliverResult. For a null response the
 * bundle holds only authStateKey, so a receiver finds no "success" key.
 */
package com.alipay.mobile.authlogin.ui;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobile.security.securitycommon.LoggerUtils;
import com.alipay.mobile.security.securitycommon.UserBehaviorIdEnum;
import com.alipay.mobileapp.biz.rpc.auth.vo.AuthLoginTokenResPb;

class AuthTokenResultRunnable implements Runnable {
    final AliSilentAuthLoginActivity activity;
    final AuthLoginTokenResPb tokenResponse;

    AuthTokenResultRunnable(AliSilentAuthLoginActivity activity, AuthLoginTokenResPb authLoginTokenResPb) {
        this.activity = activity;
        this.tokenResponse = authLoginTokenResPb;
    }

    public void run() {
        this.activity.dismissProgressDialog();
        Bundle resultBundle = new Bundle();
        // Only a non-null response adds response keys and writes the after-get-token behavior log.
        if (this.tokenResponse != null) {
            resultBundle.putString("code", this.tokenResponse.code);
            resultBundle.putString("msg", this.tokenResponse.msg);
            resultBundle.putString("token", this.tokenResponse.token);
            resultBundle.putBoolean("success", this.tokenResponse.success);
            LoggerUtils.writeUpdateBehaviorLog("AliLogin", 1, UserBehaviorIdEnum.EVENT, "auth_login_after_get_token", "ALOGIN_AFTER_GET_TOKEN_0412_12", String.valueOf(this.tokenResponse.success), "appkey", this.activity.appKey);
        }
        // State 3000 is set whether or not a response arrived, which separates it from the back
        // result 3001.
        resultBundle.putInt("authStateKey", 3000);
        TraceLogger traceLogger = LoggerFactory.getTraceLogger();
        String str = "AliAuth_AliSilentAuthLoginActivity";
        // the token itself is not written to the log
        String message = this.tokenResponse == null ? "获取token的response为null" : "callBackBizApp code=" + this.tokenResponse.code + " msg=" + this.tokenResponse.msg + " token=" + (this.tokenResponse.token == null ? "null" : "***") + " success=" + this.tokenResponse.success;
        // A null token still shows as "null", so the log tells whether a token came back.
        traceLogger.debug(str, message);
        AliSilentAuthLoginActivity.deliverResult(this.activity, resultBundle);
    }
}
