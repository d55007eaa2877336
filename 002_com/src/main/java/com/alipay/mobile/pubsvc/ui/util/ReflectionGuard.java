/*
 * Stateless class whose package-level constructor takes a byte it never reads.
 */
package com.alipay.mobile.pubsvc.ui.util;

class ReflectionGuard {
    private ReflectionGuard() {
    }

    ReflectionGuard(byte b) {
        this();
    }
}
