package com.alipay.mobile.accountauthbiz;

/**
 * Both dimension ids share type byte 0x07. Only the value is used at runtime, never the field
 * name.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin = 0x73070000;
    public static final int activity_vertical_margin = 0x73070001;
}
