package com.alipay.security.mobile.auth;

import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

/**
 * One register, authenticate or deregister job of an authenticator, run on its own thread; it
 * hands its outcome to the callback it was given.
 */
public class AuthenticatorOperation implements Runnable {
    protected AuthenticatorMessage mAuthenticatorMessage;
    protected AuthenticatorCallback mAuthenticatorCallback;

    public AuthenticatorOperation(AuthenticatorMessage authenticatorMessage, AuthenticatorCallback callback) {
        this.mAuthenticatorMessage = authenticatorMessage;
        this.mAuthenticatorCallback = callback;
    }

    /**
     * The job itself is the subclass's; an operation that does none answers with a failure of its
     * message's type.
     */
    @Override
    public void run() {
        AuthenticatorUtils.sendAuthenticatorMessage(this.mAuthenticatorCallback, this.mAuthenticatorMessage.getType(),
                AuthenticatorResponse.RESULT_FAIL, this.mAuthenticatorMessage.isCheckPolicyOnly(), null);
    }
}
