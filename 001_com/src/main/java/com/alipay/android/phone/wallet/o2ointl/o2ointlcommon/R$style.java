package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$style {
    public static final int AppBaseTheme = 0x6b080000;
    public static final int AppTheme = 0x6b080001;
    public static final int fivestarstyle = 0x6b080002;

    public R$style() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
