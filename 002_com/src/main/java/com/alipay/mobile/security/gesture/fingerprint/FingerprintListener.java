package com.alipay.mobile.security.gesture.fingerprint;

/**
 * Receives fingerprint status codes and a finish notification.
 */
public interface FingerprintListener {
    void onStatusChanged(int errorCode);
    void onFinish();
}
