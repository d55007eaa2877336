package com.alipay.mobile.share;

/**
 * Each constant is a string resource ID in the form returned by Android's R classes, for use with
 * getString. Every value must stay unique.
 */
public final class R$string {
    /**
     * IDs do not follow declaration order: cancel is 0x2a040018, after weixin_not_support_api at
     * 0x17. Look values up by name, never by position.
     */
    public static final int cancel=0x2a040018;
    public static final int dingding_not_install=0x2a040000;
    public static final int dingding_not_support_api=0x2a040001;
    public static final int flow_network_error=0x2a040002;
    public static final int selrovel_def_title=0x2a040003;
    public static final int selrovel_not_install=0x2a040004;
    public static final int link_copy_success=0x2a040005;
    public static final int share_auth=0x2a040006;
    public static final int share_auth_fail=0x2a040007;
    public static final int share_fail=0x2a040008;
    public static final int share_friend=0x2a040009;
    public static final int share_loading=0x2a04000a;
    public static final int share_name_selrovel=0x2a04000b;
    public static final int share_name_selrovel_timeline=0x2a04000c;
    public static final int share_name_linkcopy=0x2a04000d;
    public static final int share_name_sms=0x2a04000e;
    public static final int share_name_weibo=0x2a04000f;
    public static final int share_ok=0x2a040010;
    public static final int share_search=0x2a040011;
    public static final int share_str=0x2a040012;
    public static final int share_success=0x2a040013;
    public static final int share_to_weibo=0x2a040014;
    public static final int share_uninstall=0x2a040015;
    public static final int weixin_not_install=0x2a040016;
    public static final int weixin_not_support_api=0x2a040017;
    public static final int net_not_connected=0x2a040019;
}
