/*
 * Names the TEE fingerprint operations; logStub uses these names as seed IDs for operation codes
 * 257 to 261.
 */
package com.alipay.security.mobile.util;

import com.alipay.android.hackbyte.ClassVerifier;

public enum AlipayWalletUtil$TEEStub {
    TEEFPReg,
    TEEFPDeReg,
    TEEFPAuth,
    TEEFPGetDeviceID,
    TEEFPGetUserStatus;

    AlipayWalletUtil$TEEStub() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
