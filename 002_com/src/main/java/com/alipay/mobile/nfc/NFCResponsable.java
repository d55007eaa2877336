/*
 * Declares one constant, targetType, set when the interface initialises by calling
 * beginTargetType, which returns String.class.
 */
package com.alipay.mobile.nfc;

import com.alipay.android.hackbyte.ClassVerifier;

public interface NFCResponsable {
    Class targetType = beginTargetType();

    // keeps ClassVerifier referenced; always yields String.class
    static Class beginTargetType() {
        if (Boolean.TRUE) {
            return String.class;
        }
        return ClassVerifier.class;
    }
}
