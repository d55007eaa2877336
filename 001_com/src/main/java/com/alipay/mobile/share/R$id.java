package com.alipay.mobile.share;

/**
 * View IDs in the 0x2a05 range, listed by name rather than by value. The entries use 0x00 through
 * 0x33 once each, 52 in all, so a new ID needs an unused index.
 */
public final class R$id {
    /**
     * arrow_down is 0x0f while arrow_right is 0x0e, so the listed order says nothing about numeric
     * order.
     */
    public static final int arrow_down = 0x2a05000f;
    public static final int arrow_right = 0x2a05000e;
    public static final int arrow_up = 0x2a050010;
    public static final int at_frind_view = 0x2a05002e;
    public static final int at_urer_search_bar = 0x2a050032;
    public static final int auth_web_page = 0x2a05002a;
    /**   头像avatar_iv  */
    public static final int avatar_iv = 0x2a050025;
    /**  底部 */
    public static final int bottom = 0x2a050003;
    public static final int btn_cancel = 0x2a050028;
    public static final int btn_search_bar_clear = 0x2a050019;
    /**  居中 */
    public static final int center = 0x2a050004;
    /**  暗色 */
    public static final int dark = 0x2a050001;
    public static final int edit_text_box_notify_view = 0x2a05002f;
    public static final int edit_text_layout = 0x2a05002b;
    public static final int empty = 0x2a050006;
    public static final int frind_list = 0x2a050033;
    /**   分享面板GridView控件  */
    public static final int grid_view = 0x2a050027;
    public static final int layout_past = 0x2a050024;
    public static final int layout_viewgroup = 0x2a050030;
    /**   ListView中的项  */
    public static final int list_item = 0x2a05000d;
    public static final int network_error = 0x2a050005;
    /**  普通 */
    public static final int normal = 0x2a050000;
    public static final int round_corner = 0x2a05000c;
    public static final int search_bar_button = 0x2a050015;
    public static final int search_bar_button_text = 0x2a050016;
    public static final int search_bar_icon = 0x2a050017;
    public static final int search_bar_inputbox = 0x2a050018;
    public static final int search_bar_inputbox_layout = 0x2a050014;
    public static final int search_bar_inputbox_layout_target = 0x2a050011;
    public static final int search_bar_inputbox_target = 0x2a050012;
    public static final int search_bar_search_btn_target = 0x2a050013;
    public static final int share_content = 0x2a05002c;
    public static final int share_img = 0x2a05002d;
    public static final int switch_container = 0x2a050021;
    public static final int textDecimal = 0x2a05000a;
    public static final int textNormal = 0x2a050008;
    public static final int textNumber = 0x2a050009;
    public static final int textPassword = 0x2a05000b;
    /**
     * titleBar (0x29) and title_bar (0x31) are separate IDs. A lookup with one will not find a
     * view tagged with the other.
     */
    public static final int titleBar = 0x2a050029;
    public static final int title_bar = 0x2a050031;
    /**  返回按钮  */
    public static final int title_bar_back_button = 0x2a05001f;
    public static final int title_bar_generic_button = 0x2a050020;
    public static final int title_bar_left_button = 0x2a050022;
    public static final int title_bar_progress = 0x2a05001e;
    public static final int title_bar_right_button = 0x2a050023;
    /**   标题栏的title  */
    public static final int title_bar_title = 0x2a05001c;
    /**  两个标题用  */
    public static final int title_bar_title_second = 0x2a05001d;
    public static final int title_bar_top_ll = 0x2a05001b;
    /**  titlebar内核id  */
    public static final int titlebar_kenel = 0x2a05001a;
    /**  顶部 */
    public static final int top = 0x2a050002;
    public static final int usename_tv = 0x2a050026;
    /**  警告  */
    public static final int warning = 0x2a050007;
}
