package com.alipay.mobile.framework.service.ext.security;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Asks the user to bind a phone number to the account and reports the outcome to the callback.
 * Callers look it up by this class's name through getExtServiceByInterface.
 */
public abstract class BindPhoneService extends ExternalService {
    public abstract void bindPhone(BindPhoneCallBack callBack);
}
