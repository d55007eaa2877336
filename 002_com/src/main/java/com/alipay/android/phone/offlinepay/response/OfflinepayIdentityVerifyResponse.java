/*
 * Result holder for an identity check with a success flag and an error indicator; the error field
 * is declared after its accessors, which Java allows.
 */
package com.alipay.android.phone.offlinepay.response;

/**
 * 身份校验返回结果
 */
public class OfflinepayIdentityVerifyResponse {

    /**
     * 是否业务调用成功
     */
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getErrorIndicator() {
        return errorIndicator;
    }

    public void setErrorIndicator(String errorIndicator) {
        this.errorIndicator = errorIndicator;
    }

    /**
     * 错误码
     */
    private String errorIndicator;
}
