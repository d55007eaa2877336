/*
 * Enumerates four row positions that BankCardUtil.applyBackground maps to table background
 * drawables; the constructor's condition unboxes to false, so its body never runs.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;

public class BankCardContants {

    public enum BgType
    {
        normal,
        top,
        center,
        bottom;

        private BgType()
        {
            if (Boolean.FALSE)
            {
                ClassVerifier.class.toString();
            }
        }

    }
}
