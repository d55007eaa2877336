package com.alipay.security.mobile.auth;

import android.os.Message;

import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

/**
 * Turns a handler message of an authenticator into its response: what is the result code, obj
 * the data. A message without a code (what 0) is a failure.
 */
public class AuthenticatorResponseUtil {

    public static AuthenticatorResponse getAuthenticatorResponse(Message msg) {
        AuthenticatorResponse response = new AuthenticatorResponse();
        if (msg == null || msg.what == 0) {
            response.setResult(AuthenticatorResponse.RESULT_FAIL);
        } else {
            response.setResult(msg.what);
        }
        if (msg != null && msg.obj instanceof String) {
            response.setData((String) msg.obj);
        }
        return response;
    }
}
