package com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.util;

import android.os.Bundle;

/**
 * Builds the result bundles of the fingerprint authenticator's operations: the operation type,
 * the result code (100 success, 101 failure) and an optional message.
 */
public class FingerprintDataUtil {

    /**
     * KEY_MESSAGE is added only for a non-empty message.
     */
    public static Bundle constructResultBundle(int operationType, int result, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_OPERATIONT_TYPE", operationType);
        bundle.putInt("KEY_RESULT", result);
        if (message != null && message.length() != 0) {
            bundle.putString("KEY_MESSAGE", message);
        }
        return bundle;
    }
}
