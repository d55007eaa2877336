package com.alipay.mobile.security.gesture.fingerprint;

/**
 * Process-wide state of the fingerprint flow, shared by FingerPrintServiceImpl and its tasks.
 * callback holds the last terminal result code, callbackId the hashCode of the only DoAuthCallback
 * whose results still count, and contextId the hashCode of the activity that started the flow.
 */
final class AdvertReturnedTask {
    private static AdvertReturnedTask instance;
    // -1 until a first terminal result arrives.
    int callback = -1;
    // -1 means no attempt is current, so every result counts as outdated.
    int callbackId = -1;
    int contextId;

    private AdvertReturnedTask() {
    }

    static synchronized AdvertReturnedTask getInstance() {
        if (instance == null) {
            instance = new AdvertReturnedTask();
        }
        return instance;
    }
}
