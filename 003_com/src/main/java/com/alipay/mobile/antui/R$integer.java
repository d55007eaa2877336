package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * This is the only entry: 788856832 is 0x2F050000, entry zero under prefix 0x2F05.
 */
public final class R$integer {
    public static final int num_unit_int = 788856832;

    public R$integer() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
