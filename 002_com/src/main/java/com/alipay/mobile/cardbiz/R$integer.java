package com.alipay.mobile.cardbiz;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$integer {
    /**
     * Integer resource id, separate from R$string.action_num_unit.
     */
    public static final int action_num_unit_int = 1594097664;

    public R$integer() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
