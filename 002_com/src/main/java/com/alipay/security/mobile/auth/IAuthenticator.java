package com.alipay.security.mobile.auth;

import android.content.Context;

import com.alipay.security.mobile.auth.message.AuthenticatorMessage;

/**
 * An authenticator of the device (fingerprint, bracelet, hardware certificate, ...). init must
 * succeed before process runs a register, authenticate or deregister message; the outcome comes
 * back through the callback.
 */
public interface IAuthenticator {

    int init(Context context, AuthenticatorCallback callback, String data);

    void process(AuthenticatorMessage message, AuthenticatorCallback callback);

    void cancel();

    /**
     * Registration state of the given user key.
     */
    int checkUserStatus(String userKey);

    /**
     * The token of the trusted environment for the given command.
     */
    String getTrustDeviceToken(byte[] cmd);
}
