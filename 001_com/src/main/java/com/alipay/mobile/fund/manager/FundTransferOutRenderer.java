package com.alipay.mobile.fund.manager;

import com.alipay.android.hackbyte.ClassVerifier;

public interface FundTransferOutRenderer {
    Class verifierClass = initVerifierClass();

    // the ClassVerifier branch is never taken; it only keeps a reference to the class
    static Class initVerifierClass() {
        Class verifier;
        if (Boolean.TRUE) {
            verifier = String.class;
        } else {
            verifier = ClassVerifier.class;
        }
        return verifier;
    }

    /**
     * Fetches the apply result that renderResult later draws.
     */
    void loadData();

    void renderResult();
}
