package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R {
    public R() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
