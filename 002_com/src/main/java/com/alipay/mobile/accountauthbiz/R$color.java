package com.alipay.mobile.accountauthbiz;

/**
 * All eleven color ids share type byte 0x06 and fill entries 0x00 through 0x0a. Each value must
 * stay unique within this type.
 */
public final class R$color {
    public static final int auth_change_blue_00aaee = 0x73060000;
    public static final int auth_change_blue_586C96 = 0x73060001;
    public static final int auth_login_333333 = 0x73060002;
    public static final int auth_login_999999 = 0x73060003;
    public static final int color_transparent = 0x73060004;
    public static final int color_update_00aaee = 0x73060005;
    public static final int color_update_108eea = 0x73060006;
    public static final int color_update_333333 = 0x73060007;
    public static final int color_update_black = 0x73060008;
    public static final int loginColorEnableFalse = 0x73060009;
    public static final int user_change_account_selector = 0x7306000a;
}
