package com.alipay.android.phone.secauthenticator.kcart;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * The kcart service: gives out the device's current kcart token, which the cashier sends along
 * with a payment. Callers find it through the micro application context by this class's name.
 */
public abstract class KcartService extends ExternalService {

    /**
     * The current token; an empty string when there is none.
     */
    public abstract String extract();
}
