package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$layout {
    public static final int activity_main = 0x6b020000;
    public static final int search_result_item = 0x6b020001;
    public static final int layout_list_title = 0x6b020002;

    public R$layout() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
