package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$styleable {
    public static final int[] CroppedCornerImageView = {
0x6b010000, 0x6b010001
    };
    public static final int CroppedCornerImageView_borderRadius = 1;
    public static final int CroppedCornerImageView_type = 0;
    public static final int[] FixedRatioFrameLayout = {
0x6b010002
    };
    public static final int FixedRatioFrameLayout_ratio = 0;

    public R$styleable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
