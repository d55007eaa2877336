package com.alipay.mobile.framework.service.ext.openplatform.service;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobileapp.core.model.app.MobileAppAuthStatusVO;

/**
 * The user's authorization of third-party apps: whether the user signed an app's authorization
 * (with its auth code), and the sign itself, whose outcome reaches the callback.
 */
public abstract class ThirdPartyAuthorizeService extends ExternalService {
    public abstract MobileAppAuthStatusVO getAuthStatus(String appId, String userId, String scope);

    public abstract void authSign(String appId, String userId, MobileAppAuthStatusVO authStatus, AuthorizeCallback callback, String scope);
}
