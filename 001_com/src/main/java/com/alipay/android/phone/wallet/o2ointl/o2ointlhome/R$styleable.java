package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$styleable {
    /**
     * Entries sort by attribute ID; each index constant below is a position here, e.g. dashGap 4
     * selects 0x6a010004.
     */
    public static final int[] DashedLineView = new int[]{0x6a010000, 0x6a010001, 0x6a010002, 0x6a010003, 0x6a010004};
    public static final int DashedLineView_dashDirection = 0;
    public static final int DashedLineView_dashGap = 4;
    public static final int DashedLineView_dashWidth = 3;
    public static final int DashedLineView_lineColor = 1;
    public static final int DashedLineView_lineWidth = 2;
    public static final int[] O2oFixedRatioImageView = new int[]{0x6a010005};
    public static final int O2oFixedRatioImageView_ratio = 0;

    public R$styleable() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
