package com.alipay.android.phone.wallet.o2ointl.o2ointlhome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Type byte 0x01 marks attributes; R$styleable.DashedLineView lists these five IDs, so a changed
 * value must match that array.
 */
public final class R$attr {
    public final static int dashDirection = 0x6a010000;
    public final static int dashGap = 0x6a010004;
    public final static int dashWidth = 0x6a010003;
    public final static int lineColor = 0x6a010001;
    public final static int lineWidth = 0x6a010002;
    public final static int ratio = 0x6a010005;

    public R$attr() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
