package com.alipay.mobile.security.bio.service;

/**
 * A service of the biometrics framework. BioServiceManager creates each one the first time it is
 * asked for, then calls onCreate with itself; onDestroy runs when the manager is destroyed.
 */
public abstract class BioService {

    public void onCreate(BioServiceManager bioServiceManager) {
    }

    public void onDestroy() {
    }
}
