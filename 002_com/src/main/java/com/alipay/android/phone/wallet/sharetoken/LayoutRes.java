/*
 * Fixed integer identifiers for the four share-token layouts, letting code inflate each screen or
 * dialog by a named constant.
 */
package com.alipay.android.phone.wallet.sharetoken;

/**
 * share token's layout.
 */
public final class LayoutRes {

    public static final int activity_send_share_token = 1392705538;
    public static final int activity_get_share_token  = 1392705536;
    public static final int activity_get_share_token_alert = 1392705537;
    public static final int wm_get_share_token        = 1392705539;
}
