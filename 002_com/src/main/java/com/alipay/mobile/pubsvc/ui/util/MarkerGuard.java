/*
 * Stateless; code outside the package cannot construct it, and the byte is ignored.
 */
package com.alipay.mobile.pubsvc.ui.util;

class MarkerGuard {
    private MarkerGuard() {
    }

    MarkerGuard(byte b) {
        this();
    }
}
