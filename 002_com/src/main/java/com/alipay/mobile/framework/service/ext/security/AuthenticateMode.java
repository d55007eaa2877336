package com.alipay.mobile.framework.service.ext.security;

/**
 * A way the user can unlock the app.
 */
public enum AuthenticateMode {
    GESTURE,
    FINGERPRINT
}
