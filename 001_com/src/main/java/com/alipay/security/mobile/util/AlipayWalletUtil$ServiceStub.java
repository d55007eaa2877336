/*
 * Names the service operations whose names logStub sets as seed IDs for operation codes 512 to
 * 515.
 */
package com.alipay.security.mobile.util;

import com.alipay.android.hackbyte.ClassVerifier;

public enum AlipayWalletUtil$ServiceStub {
    FPGetAAID,
    FPGetIds,
    FPStartFpManager,
    FPCheckUpdate;

    AlipayWalletUtil$ServiceStub() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
