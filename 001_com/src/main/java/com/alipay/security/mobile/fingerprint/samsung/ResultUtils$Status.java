/*
 * Three coarse outcomes that resolveResult derives from a ResultType: success, update, or failure.
 */
package com.alipay.security.mobile.fingerprint.samsung;

import com.alipay.android.hackbyte.ClassVerifier;

public enum ResultUtils$Status {
    SUCCESS,
    FAILED,
    UPDATE;

    ResultUtils$Status() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
