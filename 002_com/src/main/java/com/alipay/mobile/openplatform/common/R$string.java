package com.alipay.mobile.openplatform.common;

/**
 * Strings are type 0x05 here, unlike type 0x04 in package 0x32.
 */
public final class R$string {
    public static final int add = 0x35050000;
    public static final int add_app_home_tip = 0x35050001;
    public static final int openplatform_app_gotoMore = 0x35050002;
    public static final int openplatform_app_login_exception = 0x35050003;
    public static final int openplatform_app_tips = 0x35050004;
}
