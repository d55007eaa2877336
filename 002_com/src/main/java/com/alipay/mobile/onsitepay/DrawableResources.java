/*
 * Assigns drawable names int values with the high half 0x6c02, numbered one apart from 0x0000 to
 * 0x004d in exactly the order they are declared. This differs from IdResources and
 * LayoutResources, whose values are declared out of order. Here a value can be read off its
 * position in the file. The names are alphabetical only through zhi; the four entries after it
 * break that order but keep the numbering going.
 */
package com.alipay.mobile.onsitepay;

public final class DrawableResources {
    /**
     * alert_info_bg is entry 0x0000, and each following line is one higher. So zhi, the 74th line
     * of the alphabetical block, is 0x0049.
     */
    public final static int alert_info_bg = 0x6c020000;
    public final static int alpha_circle = 0x6c020001;
    public final static int bank_default = 0x6c020002;
    public final static int barcode_bak = 0x6c020003;
    public final static int barcode_bak_botton = 0x6c020004;
    public final static int barcode_pay_guide_img = 0x6c020005;
    public final static int big_star_rating_bar = 0x6c020006;
    public final static int border_btn_bg = 0x6c020007;
    /**
     * The three btn_yellow entries take the consecutive values 0x0008 to 0x000a. ColorResources
     * has a btn_yellow_text_selector of its own, with value 0x6c080019, which is a separate
     * constant.
     */
    public final static int btn_yellow_normal = 0x6c020008;
    public final static int btn_yellow_pressed = 0x6c020009;
    public final static int btn_yellow_selector = 0x6c02000a;
    public final static int bus_code_default = 0x6c02000b;
    public final static int checkmark = 0x6c02000c;
    public final static int code_default = 0x6c02000d;
    public final static int corner = 0x6c02000e;
    public final static int current_channel_bg = 0x6c02000f;
    public final static int cut_off_title_bg = 0x6c020010;
    public final static int default_notice_icon = 0x6c020011;
    public final static int dialog_bg = 0x6c020012;
    public final static int dialog_close = 0x6c020013;
    public final static int facepay_device_guide_bottom_left = 0x6c020014;
    public final static int facepay_device_guide_bottom_right = 0x6c020015;
    public final static int facepay_device_guide_bottom_top = 0x6c020016;
    public final static int facepay_device_guide_button = 0x6c020017;
    public final static int facepay_device_guide_default_left = 0x6c020018;
    public final static int facepay_device_guide_default_right = 0x6c020019;
    public final static int facepay_device_guide_default_top = 0x6c02001a;
    public final static int facepaymen_success_border = 0x6c02001b;
    public final static int help_menu = 0x6c02001c;
    public final static int hint_detail_bg = 0x6c02001d;
    public final static int icon_aa = 0x6c02001e;
    public final static int icon_lorrezo = 0x6c02001f;
    public final static int icon_rating = 0x6c020020;
    public final static int icon_share = 0x6c020021;
    public final static int input_bg = 0x6c020022;
    public final static int left_pic = 0x6c020023;
    public final static int list_item_click = 0x6c020024;
    public final static int list_right_arrow = 0x6c020025;
    public final static int main_btn_color = 0x6c020026;
    public final static int member_bg = 0x6c020027;
    public final static int member_container_bg = 0x6c020028;
    public final static int member_diamond = 0x6c020029;
    public final static int member_golden = 0x6c02002a;
    public final static int member_platinum = 0x6c02002b;
    /**
     * menu_more (0x002c) and more (0x002d) are separate entries. IdResources also declares a more,
     * with value 0x6c09007a, so the name alone does not identify a constant without its class.
     */
    public final static int menu_more = 0x6c02002c;
    public final static int more = 0x6c02002d;
    public final static int msg_redpoint = 0x6c02002e;
    public final static int new_face_to_face_retry = 0x6c02002f;
    public final static int new_face_to_face_wave = 0x6c020030;
    public final static int online_sales_load_fail = 0x6c020031;
    public final static int online_sales_loading = 0x6c020032;
    public final static int onsitepay_bg = 0x6c020033;
    public final static int pay_success_dialog_bg = 0x6c020034;
    public final static int reward_btn_bg = 0x6c020035;
    public final static int reward_btn_bg_disabled = 0x6c020036;
    public final static int right_arrow = 0x6c020037;
    public final static int right_pic = 0x6c020038;
    public final static int risk_tips_layout_bg = 0x6c020039;
    public final static int round_corner_blue = 0x6c02003a;
    public final static int scan_default = 0x6c02003b;
    public final static int shortcut_channel_promo_bg = 0x6c02003c;
    public final static int shortcut_icon = 0x6c02003d;
    public final static int simple_toast_bg = 0x6c02003e;
    /**
     * The four sound entries form one consecutive run, 0x003f to 0x0042.
     */
    public final static int sound_default = 0x6c02003f;
    public final static int sound_playing = 0x6c020040;
    public final static int sound_retry_nor = 0x6c020041;
    public final static int sound_retry_pressed = 0x6c020042;
    public final static int star_big = 0x6c020043;
    public final static int star_big_bg = 0x6c020044;
    /**
     * title_progree_bar and title_progree_bar_bg are spelled as they stand, and any reference must
     * use those exact names.
     */
    public final static int title_progree_bar = 0x6c020045;
    public final static int title_progree_bar_bg = 0x6c020046;
    public final static int titlebar_btn_bg = 0x6c020047;
    public final static int white_round_bg = 0x6c020048;
    public final static int zhi = 0x6c020049;

    /**
     * item_normal and item_pressed continue after zhi as 0x004a and 0x004b, outside the
     * alphabetical order used above.
     */
    public final static int item_normal=0x6c02004a;
    public final static int item_pressed=0x6c02004b;

    /**
     * pub_tips_normal and pub_tips_pressed end the class at 0x004c and 0x004d, so the next free
     * low value is 0x004e.
     */
    public final static int pub_tips_normal=0x6c02004c;
    public final static int pub_tips_pressed=0x6c02004d;

}
