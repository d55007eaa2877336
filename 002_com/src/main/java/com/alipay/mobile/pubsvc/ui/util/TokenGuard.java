/*
 * Stateless; only package code can build it, passing a byte the constructor ignores.
 */
package com.alipay.mobile.pubsvc.ui.util;

class TokenGuard {
    private TokenGuard() {
    }

    TokenGuard(byte b) {
        this();
    }
}
