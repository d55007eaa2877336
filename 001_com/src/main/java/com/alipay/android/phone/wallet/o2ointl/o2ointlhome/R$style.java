package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Style IDs use type byte 0x09 within package 0x6a.
 */
public final class R$style {
    public final static int AppBaseTheme = 0x6a090000;
    public final static int AppTheme = 0x6a090001;
    public final static int RatingStarStyle = 0x6a090002;

    public R$style() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
