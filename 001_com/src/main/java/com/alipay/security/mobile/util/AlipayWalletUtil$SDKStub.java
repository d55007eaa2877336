/*
 * Names the SDK-level fingerprint operations; logStub uses a constant's toString as the Behavor
 * seed ID for SDK operation codes.
 */
package com.alipay.security.mobile.util;

import com.alipay.android.hackbyte.ClassVerifier;

public enum AlipayWalletUtil$SDKStub {
    SDKFPReg,
    SDKFPGetUserStatus,
    SDKFPGetDeviceID,
    SDKFPGetIdNum,
    SDKFPInit,
    SDKFPDeReg,
    SDKFPAuth,
    SDKFPDiag;

    AlipayWalletUtil$SDKStub() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
