package com.alipay.security.mobile.agent;

/**
 * Locks shared by the authenticators, so that no two of them initialise at the same time.
 */
public class AuthenticatorLock {
    public static final Object INIT_LOCK = new Object();
}
