package com.alipay.mobile.cardbiz;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Declares no attribute ids; only the constructor below is defined.
 */
public final class R$attr {
    public R$attr() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
