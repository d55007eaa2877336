package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$color {
    public static final int commentdistancetextview_distance_color = 0x6b040004;
    public static final int result_item_bg_color = 0x6b040000;
    public static final int result_item_text_common_color = 0x6b040003;
    public static final int result_item_text_dist_color = 0x6b040002;
    public static final int result_item_text_title_color = 0x6b040001;

    public R$color() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
