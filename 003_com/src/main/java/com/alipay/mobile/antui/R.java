package com.alipay.mobile.antui;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    public R() {
        // Never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
