/*
 * Fixed integer identifiers for the share-token string resources, so text can be loaded by a named
 * constant; together they cover 1392771072 to 1392771081 with no gaps.
 */
package com.alipay.android.phone.wallet.sharetoken;

/**
 * share token's string.
 */
public final class StringRes {

    public static final int send_token_dlg_title = 1392771077;
    public static final int chakan               = 1392771073;
    public static final int konw                 = 1392771076;
    public static final int cancel               = 1392771072;
    public static final int copy_to_qq           = 1392771074;
    public static final int copy_to_weixin       = 1392771075;
    public static final int start_failed         = 1392771078;
    public static final int token_failed_ok      = 1392771079;

    public static final int zhi_token = 1392771080;

    public static final int close = 1392771081;
}
