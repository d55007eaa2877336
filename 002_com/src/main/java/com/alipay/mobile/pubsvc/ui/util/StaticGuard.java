/*
 * No members beyond two constructors; the byte one forwards to the private one.
 */
package com.alipay.mobile.pubsvc.ui.util;

class StaticGuard {
    private StaticGuard() {
    }

    StaticGuard(byte b) {
        this();
    }
}
