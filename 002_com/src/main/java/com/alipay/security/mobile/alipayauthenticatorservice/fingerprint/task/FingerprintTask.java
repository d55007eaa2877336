package com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.task;

/**
 * State shared by the fingerprint operations of the authenticator service.
 */
public class FingerprintTask {
    /**
     * Whether the next fingerprint operation asks for a second check of the finger; a registration
     * clears it before it starts.
     */
    public static boolean sDoubleCheck = false;
}
