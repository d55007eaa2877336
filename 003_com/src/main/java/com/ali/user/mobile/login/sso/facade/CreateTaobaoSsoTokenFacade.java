package com.ali.user.mobile.login.sso.facade;

import com.ali.user.mobile.login.sso.model.CreateSsoTokenRequest;
import com.ali.user.mobile.login.sso.model.CreateSsoTokenResult;
import com.ali.user.mobile.login.sso.model.VerifyTaobaoSsoTokenReq;
import com.ali.user.mobile.login.sso.model.VerifyTaobaoSsoTokenRes;
import com.alipay.mobile.framework.service.annotation.OperationType;

/**
 * Creates the shared SSO tokens after a login and verifies a token shared by the other app. The
 * operation types are the ones SSOFacade logs for each call.
 */
public interface CreateTaobaoSsoTokenFacade {

    @OperationType("alipay.client.createSSoToken")
    CreateSsoTokenResult createSsoToken(CreateSsoTokenRequest request);

    @OperationType("alipay.client.verifyTaobaoSsoToken")
    VerifyTaobaoSsoTokenRes verifyTaobaoSsoToken(VerifyTaobaoSsoTokenReq request);
}
