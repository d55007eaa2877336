/*
 * Carries no state; package code creates it via the byte-taking constructor.
 */
package com.alipay.mobile.pubsvc.ui.util;

class SentinelGuard {
    private SentinelGuard() {
    }

    SentinelGuard(byte b) {
        this();
    }
}
