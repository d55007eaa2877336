package com.alipay.mobile.framework.service.ext.security;

/**
 * Told once the phone binding flow started by BindPhoneService ends.
 */
public interface BindPhoneCallBack {
    void BindPhoneResult(boolean success);
}
