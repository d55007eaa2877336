/*
 * TrimMode subclass with no members; StringUtils2 creates one instance and keeps it as trimNone.
 */
package com.alipay.mobile.rome.pushservice.tts;

import com.alipay.android.hackbyte.ClassVerifier;

final class TrimModeNone extends TrimMode {
    TrimModeNone() {
        super((byte)0);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
