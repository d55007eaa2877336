package com.alipay.android.phone.wealth.common;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * These are IDs, not sizes. Resolve them through Resources to get a dimension.
 */
public final class R$dimen
{
    public static final int popmenu_item_size = 0x51070000;

    public R$dimen()
    {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
