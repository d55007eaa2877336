/*
 * Plain mutable holder that pairs a boolean flag with a text value.
 */
package com.alipay.mobile.onsitepay9.payer;

public final class FlaggedText {
    public boolean flag;
    public String text;

    public FlaggedText(boolean flag, String text) {
        this.flag = flag;
        this.text = text;
    }
}
