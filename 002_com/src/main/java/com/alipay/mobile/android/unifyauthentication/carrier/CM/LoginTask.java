/*
 * Runnable that runs on the worker thread started by CMServiceImpl.fetchToken. It makes one SDK
 * login call with the service's connection and read timeouts and a TokenCallback bound to the same
 * service. The result reaches the waiting caller only through that callback.
 */
package com.alipay.mobile.android.unifyauthentication.carrier.CM;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.unifyauthentication.carrier.CM.logger.CMTraceLogger;
import com.alipay.mobile.android.unifyauthentication.utils.UnifyAuthLogger;
import com.cmic.sso.sdk.auth.AuthnHelper;

/**
 * SDK 登录预取号服务
 * 
 * 
 */
final class LoginTask implements Runnable {

    /**
     * The SDK helper supplied by the caller; CMServiceImpl calls cancel on this same object on
     * timeout.
     */
    final AuthnHelper authHelper;
    final CMServiceImpl service;

    LoginTask(CMServiceImpl service, AuthnHelper authHelper) {
        this.service = service;
        this.authHelper = authHelper;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        try {
            authHelper.umcLoginByType("YOUR_CM_APP_ID", "YOUR_CM_APP_KEY", "200", "", "", service.connTimeout, service.readTimeout,  new TokenCallback(service),
                    new CMTraceLogger());
        } catch (Throwable th) {
            // This catch only logs and sends no notify, so the waiting fetchToken is released only
            // by its timeout or by the callback.
            UnifyAuthLogger.warn("CMServiceImpl", "umcLoginByType error ", th);
        }
    }
}
