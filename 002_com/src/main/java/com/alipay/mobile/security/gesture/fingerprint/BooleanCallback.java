/*
 * Callback with one method that delivers one boolean result; FingerPrintService.setCallbacks and
 * setDeviceCallback accept it.
 */
package com.alipay.mobile.security.gesture.fingerprint;

public interface BooleanCallback {
    void onResult(boolean enabled);
}
