package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$menu {
    public static final int main = 0x6b090000;

    public R$menu() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
