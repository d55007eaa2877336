package com.alipay.security.mobile.cache;

import android.content.Context;

import com.alipay.security.mobile.auth.AbstractAuthenticator;
import com.alipay.security.mobile.auth.AuthenticatorFactory;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.IAuthenticator;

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

    /** refreshCache keeps no bracelet values, so there is no entry: null. */
    public synchronized String getBraceletDeviceIDCache() {
        return null;
    }

    /** refreshCache keeps no bracelet values, so there is no entry: -100. */
    public synchronized int getBraceletUserStatusCache(String userId) {
        return -100;
    }

    /**
     * Reads the fingerprint authenticator's device id and number of registered fingerprints again
     * and keeps them for validTime ms (IOTCacheReceiver asks for 48 hours when the wallet comes to
     * the foreground or a user logs in). Without a fingerprint authenticator the cache is left as
     * it is.
     */
    public synchronized void refreshCache(Context context, String userId, long validTime) {
        try {
            IAuthenticator authenticator = AuthenticatorFactory.create(context, 1);
            if (authenticator instanceof AbstractAuthenticator) {
                // Emptied first, so the authenticator asks the device instead of this cache.
                validUntil = 0;
                AbstractAuthenticator fingerprint = (AbstractAuthenticator) authenticator;
                String deviceId = fingerprint.getDeviceId();
                int number = fingerprint.registedFingerPrintNumber();
                fingerprintDeviceId = deviceId;
                fingerprintNumber = number;
                validUntil = System.currentTimeMillis() + validTime;
            }
        } catch (Throwable e) {
            AuthenticatorLOG.debug("refresh cache of " + userId + " failed: " + e);
        }
    }
}
