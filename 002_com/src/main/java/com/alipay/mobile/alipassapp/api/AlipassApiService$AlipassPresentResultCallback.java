package com.alipay.mobile.alipassapp.api;

/**
 * Receives the outcome of presentPass, either an error or a response.
 */
public abstract class AlipassApiService$AlipassPresentResultCallback {
    public abstract void onException(String errorCode, String errorMessage);

    public abstract void onResponse(boolean success, String resultCode, String resultMessage, String extra, boolean flag);
}
