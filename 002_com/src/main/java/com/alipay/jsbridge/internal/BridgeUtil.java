/*
 * Package-private class; its private constructor blocks instantiation from outside it.
 */
package com.alipay.jsbridge.internal;

class BridgeUtil {

    private BridgeUtil() {
    }
}
