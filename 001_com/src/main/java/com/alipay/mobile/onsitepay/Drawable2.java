/*
 * Holds 98 int constants, each equal to 0x1b020000 plus the field's zero-based position in the
 * list. For example, alipass_detail_more_pop_back is 0x1b020000 and pub_tips_pressed, the last
 * field, is 0x1b020061. Fields run in name order through zhi. The four after zhi break that order
 * but keep counting up, so the next unused value is 0x1b020062 wherever a new name would sort.
 */
package com.alipay.mobile.onsitepay;

/**
 * drawable
 */
public final class Drawable2 {
    public static final int alipass_detail_more_pop_back = 0x1b020000;
    public static final int alipay_icon_share = 0x1b020001;
    public static final int alpha_circle = 0x1b020002;
    public static final int arraw_trianle = 0x1b020003;
    public static final int bank_default = 0x1b020004;
    public static final int barcode_bak = 0x1b020005;
    public static final int barcode_bak_botton = 0x1b020006;
    public static final int barcode_pay_guide_img = 0x1b020007;
    public static final int big_star_rating_bar = 0x1b020008;
    public static final int border_btn_bg = 0x1b020009;
    public static final int bottom_dialog_bg = 0x1b02000a;
    public static final int btn_yellow_normal = 0x1b02000b;
    public static final int btn_yellow_pressed = 0x1b02000c;
    /**
     * btn_yellow_normal, btn_yellow_pressed and this selector take 0x1b02000b to 0x1b02000d.
     * Color2 declares a separate btn_yellow_text_selector with the value 0x1b080019.
     */
    public static final int btn_yellow_selector = 0x1b02000d;
    public static final int bus_code_default = 0x1b02000e;
    /**
     * As the 16th field its value is 0x1b020000 + 15 = 0x1b02000f. Id declares another cancel as
     * 0x1b090062, so statically importing both classes makes a bare cancel ambiguous.
     */
    public static final int cancel = 0x1b02000f;
    public static final int checkbox_normal_new = 0x1b020010;
    public static final int checkbox_press = 0x1b020011;
    public static final int checkbox_style = 0x1b020012;
    public static final int checkmark = 0x1b020013;
    public static final int close = 0x1b020014;
    public static final int code_default = 0x1b020015;
    public static final int corner = 0x1b020016;
    public static final int current_channel_bg = 0x1b020017;
    public static final int cut_off_title_bg = 0x1b020018;
    public static final int default_notice_icon = 0x1b020019;
    public static final int device_auth_logo = 0x1b02001a;
    public static final int dialog_bg = 0x1b02001b;
    public static final int dialog_close = 0x1b02001c;
    /**
     * The seven facepay_device_guide fields hold 0x1b02001d through 0x1b020023. They are ordered
     * as the bottom_ set of left, right and top, then button, then the default_ set of left, right
     * and top.
     */
    public static final int facepay_device_guide_bottom_left = 0x1b02001d;
    public static final int facepay_device_guide_bottom_right = 0x1b02001e;
    public static final int facepay_device_guide_bottom_top = 0x1b02001f;
    public static final int facepay_device_guide_button = 0x1b020020;
    public static final int facepay_device_guide_default_left = 0x1b020021;
    public static final int facepay_device_guide_default_right = 0x1b020022;
    public static final int facepay_device_guide_default_top = 0x1b020023;
    public static final int facepaymen_success_border = 0x1b020024;
    public static final int help_menu = 0x1b020025;
    public static final int icon_aa = 0x1b020026;
    public static final int icon_lorrezo = 0x1b020027;
    public static final int icon_rating = 0x1b020028;
    /**
     * icon_share here is 0x1b020029, while Id declares its own icon_share as 0x1b090098, a
     * different number under the same name.
     */
    public static final int icon_share = 0x1b020029;
    public static final int input_bg = 0x1b02002a;
    public static final int keypad_button_c = 0x1b02002b;
    public static final int keypad_button_normal = 0x1b02002c;
    public static final int keypad_button_ok = 0x1b02002d;
    public static final int list_item_click = 0x1b02002e;
    public static final int list_right_arrow = 0x1b02002f;
    public static final int main_btn_color = 0x1b020030;
    public static final int menu_more = 0x1b020031;
    /**
     * more is 0x1b020032 here but 0x1b0900a1 in Id, so the class name must qualify it.
     */
    public static final int more = 0x1b020032;
    public static final int msg_redpoint = 0x1b020033;
    public static final int new_face_to_face_retry = 0x1b020034;
    public static final int new_face_to_face_wave = 0x1b020035;
    public static final int online_sales_load_fail = 0x1b020036;
    public static final int online_sales_loading = 0x1b020037;
    public static final int onsitepy_bg = 0x1b020038;
    public static final int pay_success_dialog_bg = 0x1b020039;
    public static final int pay_success_status_icon = 0x1b02003a;
    public static final int pay_success_status_icon_big = 0x1b02003b;
    public static final int popwindow_bg = 0x1b02003c;
    public static final int quickpay_edit_bg = 0x1b02003d;
    /**
     * The digits in the quickpay_keypad names are not offsets. Keypads 1 through 4 take 0x1b02003e
     * to 0x1b020041, and quickpay_keypad_6 takes the very next value, 0x1b020042.
     */
    public static final int quickpay_keypad_1 = 0x1b02003e;
    public static final int quickpay_keypad_2 = 0x1b02003f;
    public static final int quickpay_keypad_3 = 0x1b020040;
    public static final int quickpay_keypad_4 = 0x1b020041;
    public static final int quickpay_keypad_6 = 0x1b020042;
    public static final int refresh_icon = 0x1b020043;
    public static final int refreshed_icon = 0x1b020044;
    public static final int reward_btn_bg = 0x1b020045;
    public static final int reward_btn_bg_disabled = 0x1b020046;
    public static final int right_arrow = 0x1b020047;
    public static final int risk_tips_layout_bg = 0x1b020048;
    public static final int round_corner_background = 0x1b020049;
    public static final int round_corner_blue = 0x1b02004a;
    public static final int scan_default = 0x1b02004b;
    public static final int shortcut_icon = 0x1b02004c;
    public static final int simple_toast_bg = 0x1b02004d;
    /**
     * The four sound_ fields (default, playing, retry_nor and retry_pressed) sit on consecutive
     * values 0x1b02004e through 0x1b020051.
     */
    public static final int sound_default = 0x1b02004e;
    public static final int sound_playing = 0x1b02004f;
    public static final int sound_retry_nor = 0x1b020050;
    public static final int sound_retry_pressed = 0x1b020051;
    public static final int star_big = 0x1b020052;
    public static final int star_big_bg = 0x1b020053;
    /**
     * The tab_icon_ set covers bus_code, code, scan and sound at 0x1b020054 to 0x1b020057, in name
     * order.
     */
    public static final int tab_icon_bus_code = 0x1b020054;
    public static final int tab_icon_code = 0x1b020055;
    public static final int tab_icon_scan = 0x1b020056;
    public static final int tab_icon_sound = 0x1b020057;
    public static final int texture = 0x1b020058;
    public static final int title_progree_bar = 0x1b020059;
    public static final int title_progree_bar_bg = 0x1b02005a;
    public static final int titlebar_btn_bg = 0x1b02005b;
    public static final int white_round_bg = 0x1b02005c;
    /**
     * zhi is the 94th field, so its value is 0x1b020000 + 93 = 0x1b02005d, and it ends the
     * name-ordered run.
     */
    public static final int zhi = 0x1b02005d;
    /**
     * These last four continue the count from 0x1b02005e to 0x1b020061, although item_ and
     * pub_tips_ would sort earlier by name. A value therefore cannot be worked out from where a
     * name would sort.
     */
    public static final int item_normal = 0x1b02005e;
    public static final int item_pressed = 0x1b02005f;
    public static final int pub_tips_normal = 0x1b020060;
    public static final int pub_tips_pressed = 0x1b020061;
}
