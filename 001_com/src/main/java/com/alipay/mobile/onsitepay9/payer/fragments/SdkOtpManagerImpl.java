/*
 * Exposes an OtpManager given at construction to the pay-code service as its SDK OTP source. It
 * passes the prefix id and seed period through and returns null when no manager was given.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.SDKOtpManager;
import com.alipay.mobile.security.otp.OtpManager;

/**
 * 提供otpManager实现
 */
public final class SdkOtpManagerImpl implements SDKOtpManager{

    private OtpManager otpManager;

    public SdkOtpManagerImpl(OtpManager otpManager) {
        this.otpManager = otpManager;
    }

    @Override
    public String getDynamicOtp(String prefixId, String seedPeriod) {
        return otpManager != null ? otpManager.getDynamicOtp(prefixId, seedPeriod) : null;
    }

}
