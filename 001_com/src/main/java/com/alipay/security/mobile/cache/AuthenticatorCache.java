package com.alipay.security.mobile.cache;

/**
 * Values of the authenticators kept for the whole process so that a fingerprint authenticator
 * need not ask the device again: its device id and the number of registered fingerprints. An
 * entry is good until its time runs out; getFingerprintNumberCache gives -100 and
 * getFingerprintDeviceIDCache null when there is none.
 */
public class AuthenticatorCache {
    private static AuthenticatorCache instance;

    private String fingerprintDeviceId;
    private int fingerprintNumber = -100;
    private long validUntil = 0;

    private AuthenticatorCache() {
    }

    public static synchronized AuthenticatorCache getInstance() {
        if (instance == null) {
            instance = new AuthenticatorCache();
        }
        return instance;
    }

    private boolean isValid() {
        return System.currentTimeMillis() < validUntil;
    }

    public synchronized String getFingerprintDeviceIDCache() {
        return isValid() ? fingerprintDeviceId : null;
    }

    public synchronized int getFingerprintNumberCache() {
        return isValid() ? fingerprintNumber : -100;
    }
}
