package com.alipay.mobile.authlogin.ui;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileapp.biz.rpc.auth.AuthLoginTokenFacade;
import com.alipay.mobileapp.biz.rpc.auth.vo.AuthLoginTokenReqPb;
import com.alipay.mobileapp.biz.rpc.auth.vo.AuthLoginTokenResPb;

/**
 * Asks the server, off the main thread, for the login token of the calling app, with the app key,
 * uuid, timestamp and signature the activity was started with. The answer goes back through
 * onAuthTokenResult; a failed call shows the error dialog.
 */
class AuthLoginTokenRpcRunnable implements Runnable {
    final AliSilentAuthLoginActivity activity;

    AuthLoginTokenRpcRunnable(AliSilentAuthLoginActivity activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            AuthLoginTokenReqPb request = new AuthLoginTokenReqPb();
            request.appKey = this.activity.appKey;
            request.uuid = this.activity.uuid;
            request.timestamp = this.activity.timestamp;
            request.signData = this.activity.signData;
            AuthLoginTokenFacade facade = this.activity.rpcService.getRpcProxy(AuthLoginTokenFacade.class);
            AuthLoginTokenResPb response = facade.getAuthLoginTokenPb(request);
            this.activity.onAuthTokenResult(response);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("AliAuth_AliSilentAuthLoginActivity", "getAuthLoginTokenPb error", e);
            this.activity.dismissProgressDialog();
            AliSilentAuthLoginActivity.showErrorDialog(this.activity);
        }
    }
}
