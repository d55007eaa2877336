/*
 * A mutable pair of a boolean flag and a text string, set together by the constructor and read or
 * changed through public fields.
 */
package com.alipay.mobile.onsitepay9.payer;

import com.alipay.android.hackbyte.ClassVerifier;

public final class PayFlagValue {

    public boolean flag;
    public String text;

    public PayFlagValue(boolean flag2, String str) {
        flag = flag2;
        text = str;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
