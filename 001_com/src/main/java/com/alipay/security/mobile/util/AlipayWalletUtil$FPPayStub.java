/*
 * Lists fingerprint-payment steps and outcomes, such as an auth start, a cancel, a failed verify
 * or a registration result, as constants with no state.
 */
package com.alipay.security.mobile.util;

import com.alipay.android.hackbyte.ClassVerifier;

public enum AlipayWalletUtil$FPPayStub {
    FPAuthStart,
    FPAuthCancel,
    FPVerifyFailed,
    FPVerifySuccessAndJumpPwd,
    FPRegisterBicFailed,
    FPRegisterBicSuccess,
    FPRegisterSuccess;

    AlipayWalletUtil$FPPayStub() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
