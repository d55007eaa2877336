package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * IDs follow 0xPPTTEEEE: package 0x6a, type 0x04 for animations, then the entry index.
 */
public final class R$anim {
    public final static int intl_home_kb_cycle_rotation = 0x6a040000;
    public final static int intl_home_locate_earch_translate = 0x6a040001;
    public final static int intl_home_locate_icon_translate = 0x6a040002;

    public R$anim() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
