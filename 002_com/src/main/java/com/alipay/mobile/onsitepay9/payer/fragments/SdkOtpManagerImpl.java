/*
 * Adapts an OtpManager to the pay-code service's SDK OTP interface.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.SDKOtpManager;
import com.alipay.mobile.security.otp.OtpManager;

public final class SdkOtpManagerImpl implements SDKOtpManager {
    private OtpManager otpManager;
    public SdkOtpManagerImpl(OtpManager otpManager2) {
        this.otpManager = otpManager2;
    }

    public final String getDynamicOtp(String str, String str2) {
        // With no OtpManager the result is null rather than an error, so callers must handle a
        // null code.
        if (this.otpManager != null) {
            return this.otpManager.getDynamicOtp(str, str2);
        }
        return null;
    }
}
