/*
 * Only instantiable through the package-private byte constructor, which ignores its argument.
 */
package com.alipay.mobile.pubsvc.ui.util;

class ConstructionGuard {
    private ConstructionGuard() {
    }

    ConstructionGuard(byte b) {
        this();
    }
}
