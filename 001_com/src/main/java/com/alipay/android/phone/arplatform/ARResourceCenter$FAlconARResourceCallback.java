/*
 * Callback through which ARResourceCenter and ResourceDownloadCallback report that a resource is
 * ready or has failed, alongside methods for download progress and an unsupported version.
 */
package com.alipay.android.phone.arplatform;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ARResourceCenter$FAlconARResourceCallback {
    Class sInjector = begin$sInjector();

    static Class begin$sInjector() {
        Class injectorClass;
        if (Boolean.TRUE) {
            injectorClass = String.class;
        } else {
            injectorClass = ClassVerifier.class;
        }
        return injectorClass;
    }

    void resourceDownloading(double progress);

    void resourceFailure();

    void resourceReady();

    void versionNotSupport();
}
