package com.alipay.mobile.common.nbnet.biz.token;

import com.alipay.android.hackbyte.ClassVerifier;

public interface TokenSignManager {

    // Only references ClassVerifier; the branch that returns it is never taken.
    Class VERIFIER_CLASS = resolveVerifierClass();

    static Class resolveVerifierClass() {
        Class verifierClass;
        if (Boolean.TRUE) {
            verifierClass = String.class;
        } else {
            verifierClass = ClassVerifier.class;
        }
        return verifierClass;
    }

    /**
     * TokenTransport passes the app key followed by the millisecond timestamp. For example, key
     * "k" and timestamp "123" give "k123".
     */
    String sign(String params);
}
