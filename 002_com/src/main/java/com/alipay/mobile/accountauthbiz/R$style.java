package com.alipay.mobile.accountauthbiz;

/**
 * Six style ids fill entries 0x00 through 0x05 under type byte 0x09.
 */
public final class R$style {
    public static final int floatingAni = 0x73090000;
    public static final int floatingStyle = 0x73090001;
    public static final int security_dialog = 0x73090002;
    public static final int security_registed_dialog = 0x73090003;
    public static final int title_text = 0x73090004;
    public static final int updateCommonDialogTheme = 0x73090005;
}
