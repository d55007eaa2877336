package com.alipay.android.phone.wallet.o2ointl;

import com.alipay.android.hackbyte.ClassVerifier;

public final class R$anim {
    /**
     * The only anim entry, so it takes the first value of the anim block.
     */
    public static final int widget_favorite_icon = 453246976;

    public R$anim() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
