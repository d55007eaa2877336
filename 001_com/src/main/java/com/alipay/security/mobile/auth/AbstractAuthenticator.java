package com.alipay.security.mobile.auth;

import android.content.Context;

import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

/**
 * Base of the device authenticators: process hands a register (2), authenticate (3) or
 * deregister (4) message to the matching do-method, which answers through the callback (the
 * answers of these operations carry 8, 9 and 10).
 */
public abstract class AbstractAuthenticator implements IAuthenticator {
    public static final int TYPE_REGISTER = 2;
    public static final int TYPE_AUTHENTICATE = 3;
    public static final int TYPE_DEREGISTER = 4;

    /** Set by the authenticator's init; the application context. */
    protected Context context;

    public abstract AuthInfo getAuthInfo();

    public abstract String getDeviceId();

    protected abstract void doRegister(AuthenticatorMessage message, AuthenticatorCallback callback);

    protected abstract void doAuthenticate(AuthenticatorMessage message, AuthenticatorCallback callback);

    protected abstract void doDeregister(AuthenticatorMessage message, AuthenticatorCallback callback);

    /** Number of fingerprints registered on the device; an authenticator without any gives 0. */
    public int registedFingerPrintNumber() {
        return 0;
    }

    /** Frees what init took; nothing by default. */
    public void release() {
    }

    /** Stops a running operation started from the given context; nothing by default. */
    public void cancel(Context context) {
    }

    /** A query answered at once (no callback); an authenticator without such queries gives null. */
    public String process(AuthenticatorMessage message) {
        return null;
    }

    /** An authenticator without a trusted environment has no token. */
    @Override
    public String getTrustDeviceToken(byte[] cmd) {
        return null;
    }

    /**
     * A message of another type is answered at once with a failure of that type.
     */
    @Override
    public void process(AuthenticatorMessage message, AuthenticatorCallback callback) {
        AuthenticatorLOG.fpInfo("process enter [type:" + message.getType() + "]");
        switch (message.getType()) {
            case TYPE_REGISTER:
                doRegister(message, callback);
                return;
            case TYPE_AUTHENTICATE:
                doAuthenticate(message, callback);
                return;
            case TYPE_DEREGISTER:
                doDeregister(message, callback);
                return;
            default:
                AuthenticatorUtils.sendAuthenticatorMessage(callback, message.getType(),
                        AuthenticatorResponse.RESULT_FAIL, message.isCheckPolicyOnly(), null);
                return;
        }
    }
}
