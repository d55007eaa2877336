package com.alipay.android.phone.wallet.o2ointl;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$style {
    /**
     * RatingBar_Star_Small is a style of its own, one value above RatingBar_Star.
     */
    public static final int RatingBar_Star = 453574656;
    public static final int RatingBar_Star_Small = 453574657;
    public static final int VoucherLoading = 453574658;

    public R$style() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
