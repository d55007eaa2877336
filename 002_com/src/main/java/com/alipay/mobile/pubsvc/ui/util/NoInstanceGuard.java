/*
 * No fields or methods; the byte constructor just calls the private constructor.
 */
package com.alipay.mobile.pubsvc.ui.util;

class NoInstanceGuard {
    private NoInstanceGuard() {
    }

    NoInstanceGuard(byte b) {
        this();
    }
}
