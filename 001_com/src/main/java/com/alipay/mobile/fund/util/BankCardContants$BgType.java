package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Row position that BankCardUtil.applyBackground maps to a background selector.
 */
public enum BankCardContants$BgType
{
    normal,
    top,
    center,
    bottom;

    private BankCardContants$BgType()
    {
        // Boolean.FALSE unboxes to false, so this block never runs; it only keeps a reference to
        // ClassVerifier.
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

}
