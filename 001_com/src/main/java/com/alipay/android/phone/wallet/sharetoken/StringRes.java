/*
 * Integer identifiers for this bundle's eight string resources, numbered consecutively from
 * 0x53040000 in declaration order, one value per string.
 */
package com.alipay.android.phone.wallet.sharetoken;

public final class StringRes {
    public static final int cancel = 0x53040000;

    public static final int chakan = 0x53040001;

    public static final int copy_to_qq = 0x53040002;

    public static final int copy_to_weixin = 0x53040003;

    public static final int konw = 0x53040004;

    //口令分享框title
    public static final int send_token_dlg_title = 0x53040005;

    public static final int start_failed = 0x53040006;

    public static final int token_failed_ok = 0x53040007;
}
