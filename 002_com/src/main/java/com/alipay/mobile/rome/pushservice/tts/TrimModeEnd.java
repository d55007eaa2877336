/*
 * TrimMode subclass with no members; StringUtils2 creates one instance and keeps it as trimEnd.
 */
package com.alipay.mobile.rome.pushservice.tts;

import com.alipay.android.hackbyte.ClassVerifier;

final class TrimModeEnd extends TrimMode {
    TrimModeEnd() {
        super((byte)0);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
