/*
 * Stateless abstract base for trim modes; subclasses use the byte constructor, which ignores its
 * argument.
 */
package com.alipay.mobile.rome.pushservice.tts;

import com.alipay.android.hackbyte.ClassVerifier;

abstract class TrimMode {
    private TrimMode() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    TrimMode(byte b) {
        this();
    }
}
