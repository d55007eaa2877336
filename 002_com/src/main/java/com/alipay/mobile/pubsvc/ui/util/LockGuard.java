/*
 * Holds no state; instances come only from the byte constructor, byte ignored.
 */
package com.alipay.mobile.pubsvc.ui.util;

class LockGuard {
    private LockGuard() {
    }

    LockGuard(byte b) {
        this();
    }
}
