package com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.util;

import android.os.Bundle;

import com.alipay.security.mobile.alipayauthenticatorservice.bracelet.xiaomi.BraceletDataUtil;

/**
 * Builds the result bundles of the fingerprint authenticator's operations: the operation type,
 * the result code (100 success, 101 failure) and an optional message.
 */
public class FingerprintDataUtil {

    /** The same bundle as the bracelet authenticator's: KEY_MESSAGE only for a non-empty message. */
    public static Bundle constructResultBundle(int operationType, int result, String message) {
        return BraceletDataUtil.constructResultBundle(operationType, result, message);
    }
}
