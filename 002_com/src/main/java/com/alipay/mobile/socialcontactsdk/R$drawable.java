package com.alipay.mobile.socialcontactsdk;

/**
 * Drawable IDs use type byte 0x02, with entries 0x0000–0x0017: 24 drawables with no gaps or
 * repeats. A new drawable would take 0x18. Each value has to match the packaged resource table.
 */
public final class R$drawable {
    public static final int active_icon=0x76020000;
    public static final int aliaccount_icon=0x76020001;
    public static final int banner_know_tip=0x76020002;
    public static final int card_dialog_icon=0x76020003;
    public static final int contact_user_grade_bojin=0x76020004;
    public static final int contact_user_grade_dazhong=0x76020005;
    public static final int contact_user_grade_huangjin=0x76020006;
    public static final int contact_user_grade_zuanshi=0x76020007;
public static final int default_item_selector=0x76020008;
public static final int ic_default_group=0x76020009;
public static final int ic_known_mobile=0x7602000a;
public static final int item_selector=0x7602000b;
public static final int lab_chat_list_blue=0x7602000c;
public static final int lab_chat_list_green=0x7602000d;
public static final int lab_chat_list_red=0x7602000e;
public static final int lab_chat_list_yellow=0x7602000f;
public static final int list_item_selector=0x76020010;
public static final int mobile_record_empty_icon=0x76020011;
public static final int newfriend_icon=0x76020012;
public static final int not_verify=0x76020013;
public static final int round_corner_bg=0x76020014;
public static final int select_header_divider=0x76020015;
public static final int selector_alipay_accounts_checkbox=0x76020016;
public static final int shadow_tips=0x76020017;
}
