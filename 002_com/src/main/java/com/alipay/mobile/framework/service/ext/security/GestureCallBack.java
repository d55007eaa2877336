package com.alipay.mobile.framework.service.ext.security;

/**
 * Receives whether the user passed the gesture check.
 */
public interface GestureCallBack {
    void onGestureResult(boolean isGesturePass);
}
