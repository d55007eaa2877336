/*
 * Callback for a name-certification result: success flag, whether the process finished, a message
 * and a Bundle, with three string constants declared alongside.
 */
package com.alipay.android.phone.namecertify.service;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

public interface NameCertifyCallback {
    public static final String IsCertified = "isCertified";
    public static final String IsProcessFinished = "isProcessFinished";
    public static final String IsRealNamed = "isRealNamed";
    static final Class sInjector = begin$sInjector();

    /**
     * Boolean.TRUE unboxes to true, so this always returns String.class.
     */
    static Class begin$sInjector() {
        return Boolean.TRUE ? String.class : ClassVerifier.class;
    }

    void onResult(boolean success, boolean finished, String message, Bundle bundle);
}
