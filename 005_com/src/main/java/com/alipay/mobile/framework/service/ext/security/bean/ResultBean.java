package com.alipay.mobile.framework.service.ext.security.bean;

/**
 * The outcome of a security call: success, the server's result code and its message.
 */
public class ResultBean {
    private boolean success;
    private String  resultCode;
    private String  message;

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
