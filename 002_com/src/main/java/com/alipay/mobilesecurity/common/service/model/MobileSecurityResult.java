package com.alipay.mobilesecurity.common.service.model;

import java.io.Serializable;

/**
 * Common result of the mobile security RPC calls: whether the call succeeded, the server's result
 * code and the message to show.
 */
public class MobileSecurityResult implements Serializable {

    public boolean success;

    public String resultCode;

    public String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
