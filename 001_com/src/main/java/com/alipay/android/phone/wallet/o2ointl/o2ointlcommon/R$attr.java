package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$attr {
    public static final int borderRadius = 0x6b010001;
    public static final int ratio = 0x6b010002;
    public static final int type = 0x6b010000;

    public R$attr() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
