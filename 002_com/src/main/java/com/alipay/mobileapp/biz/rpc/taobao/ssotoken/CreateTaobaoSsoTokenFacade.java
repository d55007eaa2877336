/*
 * Declares the remote calls that create and verify single sign-on tokens. The general pair takes
 * and returns request and result objects. The Taobao pair creates a token from four device strings
 * passed directly and verifies it through a request object. The interface keeps no state and
 * imposes no call order.
 */
package com.alipay.mobileapp.biz.rpc.taobao.ssotoken;

import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.CreateSsoTokenRequest;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.CreateSsoTokenResult;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.CreateTaobaoSsoTokenResult;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.VerifySsoTokenRequest;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.VerifySsoTokenResult;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.VerifyTaobaoSsoTokenReq;
import com.alipay.mobileapp.biz.rpc.taobao.ssotoken.model.VerifyTaobaoSsoTokenRes;

/**
 * Each create call is paired with a verify call. The Taobao verify result returns a login token,
 * while the general verify result returns a result code, memo and h5Url.
 */
public interface CreateTaobaoSsoTokenFacade {

    /**
     * 创建sso token
     */
    public CreateSsoTokenResult createSsoToken(CreateSsoTokenRequest createSsoTokenRequest);

    /**
     * 校验sso token
     */
    public VerifySsoTokenResult verifySsoToken(VerifySsoTokenRequest verifySsoTokenRequest);

    /**
     * 创建淘宝sso token的接口
     */
    public CreateTaobaoSsoTokenResult createTaobaoSsoToken(String imei, String imsi, String deviceId, String systemType) ;

    /**
     * 验证淘宝sso token的接口
     */
    public VerifyTaobaoSsoTokenRes verifyTaobaoSsoToken(VerifyTaobaoSsoTokenReq verifyTaobaoSsoTokenReq) ;

}
