/*
 * Carries the result of a third-party app authorization query: a result code, an agreement link
 * and description, an auth code and a signed flag. Each value is read and written through plain
 * accessors that do no checks and have no side effects.
 */
package com.alipay.mobileapp.core.model.app;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 第三方应用授权状态vo
 *
 */
public class MobileAppAuthStatusVO {
    /**
     * Starts at -1, so an instance whose setter was never called reports -1 rather than Java's
     * default of 0.
     */
    private int resultCode     = -1;
    private String agreementUrl;
    private String agreementDesc;
    private String authCode;
    private boolean  signStatus;

    public MobileAppAuthStatusVO() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public String getAgreementDesc() {
        return agreementDesc;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public boolean isSignStatus() {
        return signStatus;
    }

    public void setAgreementDesc(String agreementDesc) {
        this.agreementDesc = agreementDesc;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSignStatus(boolean signStatus) {
        this.signStatus = signStatus;
    }
}
