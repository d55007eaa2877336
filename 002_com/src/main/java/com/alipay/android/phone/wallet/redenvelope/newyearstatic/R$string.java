package com.alipay.android.phone.wallet.redenvelope.newyearstatic;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * money_amount here is a different id from R$id.money_amount.
 */
public final class R$string {
    public static final int change_amount = 1443168257;
    public static final int money_amount = 1443168256;

    public R$string() {
        if (false) {
            ClassVerifier.class.toString();
        }
    }
}
