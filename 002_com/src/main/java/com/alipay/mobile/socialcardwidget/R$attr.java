package com.alipay.mobile.socialcardwidget;

/**
 * Attribute IDs: 1694564352 is 0x65010000, which is package 0x65, type 0x01, entry 0.
 */
public final class R$attr {
    public static final int extAttr = 1694564352;
    public static final int richTextAbility = 1694564353;
}
