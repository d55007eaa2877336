package com.alipay.security.mobile.auth;

import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

import java.util.List;

/**
 * Hands an authenticator's outcome to its caller. type is the operation that ends (6 init, 8
 * register, 9 authenticate, 10 deregister), result its code (100 success).
 */
public class AuthenticatorUtils {

    public static void sendAuthenticatorMessage(AuthenticatorCallback callback, int type, int result,
                                                boolean isCheckPolicyOnly, String data) {
        sendAuthenticatorMessage(callback, type, result, isCheckPolicyOnly, data, null);
    }

    /**
     * tokens are the registration tokens the operation produced or kept; they go to the log only,
     * the response carries the result code and data.
     */
    public static void sendAuthenticatorMessage(AuthenticatorCallback callback, int type, int result,
                                                boolean isCheckPolicyOnly, String data, List<String> tokens) {
        AuthenticatorLOG.fpInfo("sendAuthenticatorMessage [type:" + type + "] [result:" + AuthenticatorResponse.toString(result)
                + "] [checkPolicyOnly:" + isCheckPolicyOnly + "] [tokens:" + (tokens == null ? 0 : tokens.size()) + "]");
        // Nobody waits for the outcome.
        if (callback == null) {
            return;
        }
        AuthenticatorResponse response = new AuthenticatorResponse();
        response.setResult(result);
        response.setData(data);
        callback.callback(response);
    }
}
