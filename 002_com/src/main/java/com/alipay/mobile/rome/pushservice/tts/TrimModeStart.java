/*
 * TrimMode subclass with no members; StringUtils2 creates one instance and keeps it as trimStart.
 */
package com.alipay.mobile.rome.pushservice.tts;

import com.alipay.android.hackbyte.ClassVerifier;

final class TrimModeStart extends TrimMode {
    TrimModeStart() {
        super((byte)0);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
