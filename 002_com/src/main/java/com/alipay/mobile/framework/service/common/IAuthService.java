package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The service that tells who is signed in, for code that only needs the current user's id.
 */
public abstract class IAuthService extends ExternalService {

    /** The signed-in user's id; null when nobody is signed in. */
    public abstract String getUserId();
}
