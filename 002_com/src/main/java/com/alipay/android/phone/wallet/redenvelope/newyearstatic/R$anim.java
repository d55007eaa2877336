package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Generated animation resource id. Regenerate it instead of editing it, because it must match the
 * compiled resource table.
 */
public final class R$anim {
    public static final int dialog_exit_anim = 1443102720;

    public R$anim() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }
}
