package com.alipay.apmobilesecuritysdk.face;

/**
 * Receives the token and the status code from a token initialization.
 */
public interface DeviceTokenClient$InitResultListener {
    public void onResult(String svToken, int status);
}
