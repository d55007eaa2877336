package com.alipay.mobile.socialcommonsdk;

/**
 * Fields are not in value order. Each value must stay unique in this class, since lookups go by
 * value alone.
 */
public final class R$drawable {
    public static final int tab_arrow_bg_selector = 0x3b020001;
    /**
     * The lowest value is declared second; the values run from 0x3b020000 to 0x3b020031 with no
     * gaps or repeats.
     */
    public static final int xlistview_arrow = 0x3b020000;
    public static final int sel_photo_normal = 0x3b020002;
    public static final int location_normal = 0x3b020005;
    public static final int custom_dialog_bg = 0x3b020006;
    public static final int blue_button_selector = 0x3b020007;
    public static final int chat_msg_inputbox_focused = 0x3b020003;
    public static final int captrue_normal = 0x3b020004;
    public static final int captrue_pressed = 0x3b020008;
    public static final int chat_msg_inputbox_normal = 0x3b02000a;
    public static final int contact_account_icon = 0x3b020009;
    public static final int checkbox_checked = 0x3b02000b;
    public static final int tab_arrow = 0x3b02000c;
    public static final int checkbox_unchecked = 0x3b02000d;
    /**
     * Same name as R$color.dialog_input_cursor but a separate resource with another value; the R
     * class used decides which one is loaded.
     */
    public static final int dialog_input_cursor = 0x3b02000f;
    public static final int sel_photo_press = 0x3b02000e;
    public static final int emotion_selector = 0x3b020010;
    public static final int keyboard_normal = 0x3b020013;
    public static final int location_pressed = 0x3b020012;
    public static final int header_fail_ignore_back = 0x3b020011;
    public static final int zhi = 0x3b020015;
    public static final int emotion_pressed = 0x3b020014;
    public static final int header_fail_retry_back = 0x3b020016;
    public static final int recent_more = 0x3b020018;
    public static final int keyboard_pressed = 0x3b020017;
    public static final int selector_photo = 0x3b020019;
    public static final int custom_dialog_button_item_selector = 0x3b02001a;
    public static final int emotion_normal = 0x3b02001d;
    public static final int bg_dialog_neutral_button = 0x3b02001e;
    public static final int hint_selector = 0x3b020020;
    public static final int hint_sel = 0x3b02001f;
    public static final int hint_sel_selector = 0x3b020021;
    public static final int location_selector = 0x3b02001b;
    public static final int mobile_icon = 0x3b020022;
    public static final int hint_bg = 0x3b020023;
    public static final int input_selector = 0x3b020024;
    public static final int contact_myself = 0x3b020025;
    public static final int hint_normal = 0x3b02001c;
    public static final int expression_normal = 0x3b020026;
    public static final int expression_pressed = 0x3b020027;
    public static final int hint_pressed = 0x3b020028;
    public static final int round_checkbox = 0x3b020029;
    public static final int location_sel = 0x3b02002a;
    public static final int location_sel_selector = 0x3b02002b;
    public static final int published_fail = 0x3b02002c;
    public static final int selector_cap = 0x3b02002d;
    public static final int selector_header = 0x3b02002e;
    public static final int topic_normal = 0x3b02002f;
    public static final int topic_selected = 0x3b020030;
    public static final int topic_selector = 0x3b020031;
}
