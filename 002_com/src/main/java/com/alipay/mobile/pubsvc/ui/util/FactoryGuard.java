/*
 * Empty class; its byte constructor ignores the value and defers to the private one.
 */
package com.alipay.mobile.pubsvc.ui.util;

class FactoryGuard {
    private FactoryGuard() {
    }

    FactoryGuard(byte b) {
        this();
    }
}
