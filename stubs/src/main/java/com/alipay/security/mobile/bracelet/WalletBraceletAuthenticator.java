// Stand-in for the device authenticator SDK's wearable (bracelet) authenticator: the one that
// speaks a vendor's bracelet protocol to a paired bracelet (the build cannot have the SDK or the
// bracelet). Only the members the project calls. No bracelet is reached here: init answers 111
// (not supported), no user is registered (status 0), there is no device id or info, and every
// register, authenticate or deregister message is answered with a failure of its type.
package com.alipay.security.mobile.bracelet;

import android.content.Context;

import com.alipay.security.mobile.auth.AbstractAuthenticator;
import com.alipay.security.mobile.auth.AuthInfo;
import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorUtils;
import com.alipay.security.mobile.auth.message.AuthenticatorMessage;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

public class WalletBraceletAuthenticator extends AbstractAuthenticator {
    /** The vendor, protocol and protocol version that the SDK would speak to the bracelet. */
    public WalletBraceletAuthenticator(int vendorType, int protocolType, int protocolVersion) {
    }

    /** No bracelet authenticator here: 111, not supported. */
    @Override
    public int init(Context context, AuthenticatorCallback callback, String userId) {
        this.context = context == null ? null : context.getApplicationContext();
        return 111;
    }

    /** No bracelet, so no user is registered: 0. */
    @Override
    public int checkUserStatus(String userId) {
        return 0;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    /** No bracelet was reached, so there is nothing to tell. */
    @Override
    public AuthInfo getAuthInfo() {
        return null;
    }

    @Override
    public void cancel() {
    }

    @Override
    protected void doRegister(AuthenticatorMessage message, AuthenticatorCallback callback) {
        fail(message, callback);
    }

    @Override
    protected void doAuthenticate(AuthenticatorMessage message, AuthenticatorCallback callback) {
        fail(message, callback);
    }

    @Override
    protected void doDeregister(AuthenticatorMessage message, AuthenticatorCallback callback) {
        fail(message, callback);
    }

    private void fail(AuthenticatorMessage message, AuthenticatorCallback callback) {
        AuthenticatorUtils.sendAuthenticatorMessage(callback, message.getType(),
                AuthenticatorResponse.RESULT_FAIL, message.isCheckPolicyOnly(), null);
    }
}
