package com.alipay.security.mobile.auth;

import android.content.Context;

import com.alipay.security.mobile.api.AuthenticatorApi;

/**
 * Hands out the device authenticator of a type (1 is the fingerprint authenticator). The
 * authenticators run in the phone's secure hardware and come from the device authenticator SDK.
 */
public class AuthenticatorFactory {

    public static IAuthenticator create(Context context, int authType) {
        return AuthenticatorApi.create(context, authType);
    }
}
