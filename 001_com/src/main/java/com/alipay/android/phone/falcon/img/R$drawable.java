package com.alipay.android.phone.falcon.img;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$drawable {
    public static final int scan_ray = 1157758976;

    public R$drawable() {
        // Boolean.FALSE unboxes to false, so this body never runs.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
