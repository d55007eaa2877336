package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Generated dimension ids. Regenerate them with the resources instead of editing them.
 */
public final class R$dimen {
    public static final int def_text_size = 1443299328;
    public static final int panel_padding = 1443299329;

    public R$dimen() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }
}
