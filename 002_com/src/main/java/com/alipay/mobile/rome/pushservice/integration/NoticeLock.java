package com.alipay.mobile.rome.pushservice.integration;

/**
 * Monitor that PushNotifier locks while it shows a notice, so notices of all instances are built
 * and posted one at a time.
 */
final class NoticeLock {

    private NoticeLock() {
    }
}
