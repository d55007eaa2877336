package com.alipay.mobile.socialcommonsdk;

/**
 * Generated id; it must stay in step with the packaged resource table.
 */
public final class R$attr {
    public static final int extAttr = 0x3b010000;
}
