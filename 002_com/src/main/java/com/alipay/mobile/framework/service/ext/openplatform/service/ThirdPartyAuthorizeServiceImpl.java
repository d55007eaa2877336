package com.alipay.mobile.framework.service.ext.openplatform.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobileapp.biz.rpc.appauth.facade.AuthSignReq;
import com.alipay.mobileapp.biz.rpc.appauth.facade.AuthSignRes;
import com.alipay.mobileapp.biz.rpc.appauth.facade.GetAuthStatusReq;
import com.alipay.mobileapp.biz.rpc.appauth.facade.GetAuthStatusRes;
import com.alipay.mobileapp.biz.rpc.appauth.facade.MobileAppAuthServiceFacade;
import com.alipay.mobileapp.core.model.app.MobileAppAuthStatusVO;

/**
 * The user's authorization of third-party apps through the app auth facade: the status asks
 * whether the user signed the app's authorization (scope as the auth type), the sign signs it
 * and tells the callback its outcome (success with the auth code it gives). A call that fails
 * answers as not signed.
 */
public class ThirdPartyAuthorizeServiceImpl extends ThirdPartyAuthorizeService {
    private static final String TAG = "ThirdPartyAuthorizeService";

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }

    @Override
    public MobileAppAuthStatusVO getAuthStatus(String appId, String userId, String scope) {
        MobileAppAuthStatusVO status = new MobileAppAuthStatusVO();
        GetAuthStatusReq req = new GetAuthStatusReq();
        req.appId = appId;
        req.userId = userId;
        req.authType = scope;
        req.platform = "ANDROID";
        try {
            GetAuthStatusRes res = facade().getAuthStatus(req);
            if (res != null) {
                status.setResultCode(res.resultStatus);
                status.setSignStatus(res.signStatus);
                status.setAuthCode(res.authCode);
                status.setAgreementUrl(res.agreementUrl);
                status.setAgreementDesc(res.agreementDesc);
            }
        } catch (RuntimeException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return status;
    }

    @Override
    public void authSign(String appId, String userId, MobileAppAuthStatusVO authStatus, AuthorizeCallback callback, String scope) {
        AuthSignReq req = new AuthSignReq();
        req.appId = appId;
        req.userId = userId;
        req.authType = scope;
        req.platform = "ANDROID";
        AuthSignRes res = null;
        try {
            res = facade().authSign(req);
        } catch (RuntimeException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        if (callback == null) {
            return;
        }
        if (res != null && !TextUtils.isEmpty(res.authCode)) {
            callback.onAuthSuccess(userId, res.authCode);
        } else {
            callback.onAuthFailed();
        }
    }

    private MobileAppAuthServiceFacade facade() {
        RpcService rpcService = (RpcService) getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        return rpcService.getRpcProxy(MobileAppAuthServiceFacade.class);
    }
}
