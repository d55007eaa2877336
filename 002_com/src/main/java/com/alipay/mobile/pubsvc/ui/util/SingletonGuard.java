/*
 * Empty class constructible in-package only, through a constructor whose byte is ignored.
 */
package com.alipay.mobile.pubsvc.ui.util;

class SingletonGuard {
    private SingletonGuard() {
    }

    SingletonGuard(byte b) {
        this();
    }
}
