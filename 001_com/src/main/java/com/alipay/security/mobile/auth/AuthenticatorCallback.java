package com.alipay.security.mobile.auth;

import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

/**
 * Told the response of an authenticator call (init, register, verify or deregister) once it is
 * done.
 */
public interface AuthenticatorCallback {
    void callback(AuthenticatorResponse response);
}
