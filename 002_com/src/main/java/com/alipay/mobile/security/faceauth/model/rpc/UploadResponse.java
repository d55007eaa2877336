/*
 * Result of one upload: a success flag, suggest and errorCode ints, an error message and a
 * picToken. These are set field by field and summarised on one line by toString.
 */
package com.alipay.mobile.security.faceauth.model.rpc;

/**
 * 上传返回值
 *
 */
public class UploadResponse {

    private String picToken;
    /**
     * Defaults are false, 0 and null, so a response whose setters never ran reads as a failure
     * with error code 0.
     */
    private boolean success;
    private int suggest;
    private int errorCode;
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getPicToken() {
        return picToken;
    }

    public int getSuggest() {
        return suggest;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setPicToken(String picToken) {
        this.picToken = picToken;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSuggest(int suggest) {
        this.suggest = suggest;
    }

    @Override
    public String toString() {
        // Null strings print as the word null; a fresh response gives isSuccess:false errorCode:0
        // errorMessage:null picToken:null suggest:0.
        StringBuilder s = new StringBuilder();
        s.append("isSuccess:" + success);
        s.append(" errorCode:" + errorCode);
        s.append(" errorMessage:" + errorMessage);
        s.append(" picToken:" + picToken);
        s.append(" suggest:" + suggest);
        return s.toString();
    }
}
