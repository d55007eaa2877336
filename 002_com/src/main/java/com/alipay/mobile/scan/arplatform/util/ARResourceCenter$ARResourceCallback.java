package com.alipay.mobile.scan.arplatform.util;

/**
 * Receives progress, failure, ready and timeout events for resource downloads.
 */
public interface ARResourceCenter$ARResourceCallback {
    void resourceDownloading(double d);

    void resourceFailure(String str, String str2, Object... objArr);

    void resourceReady(String str, boolean z);

    void resourceTimeout();
}
