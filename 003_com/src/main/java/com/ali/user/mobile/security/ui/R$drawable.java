package com.ali.user.mobile.security.ui;

/**
 * Drawable IDs use package byte 0x79 and type byte 0x02, and the low 16 bits run from 0x0000 to
 * 0x0024 without gaps. Every field is a compile-time constant, so Java copies its value into each
 * class that reads it. Changing a value here without rebuilding those classes leaves them holding
 * the old ID.
 */
public final class R$drawable {
	public static final int alipay_head = 0x79020000;
	public static final int aliuser_contact_list_item_selector = 0x79020001;
	public static final int aliuser_input_delete = 0x79020002;
	public static final int android_logo = 0x79020003;
	public static final int arrow_down = 0x79020004;
	public static final int arrow_right = 0x79020005;
	public static final int arrow_up = 0x79020006;
	public static final int bg_input_focus = 0x79020007;
	public static final int bg_input_unfocus = 0x79020008;
	public static final int bg_white_corner = 0x79020009;
	public static final int btn_main_background = 0x7902000a;
	public static final int btn_main_press_background = 0x7902000b;
	public static final int btn_sub_background = 0x7902000c;
	public static final int btn_sub_press_background = 0x7902000d;
	public static final int checkbox_disable = 0x7902000e;
	public static final int checkbox_normal_new = 0x7902000f;
	public static final int checkbox_press = 0x79020010;
	public static final int checkbox_style = 0x79020011;
	public static final int drawable_reg_read_progress = 0x79020012;
	public static final int eye_1 = 0x79020013;
	public static final int eye_2 = 0x79020014;
	public static final int highlight_window_crop = 0x79020015;
	public static final int icon_result_ok = 0x79020016;
	public static final int main_button = 0x79020017;
	public static final int main_button_textcolor = 0x79020018;
	public static final int register_input_background = 0x79020019;
	public static final int selector_titlebar_close = 0x7902001a;
	public static final int shape_box_hightlight = 0x7902001b;
	public static final int shape_box_normal = 0x7902001c;
	public static final int shape_round_rect = 0x7902001d;
	public static final int simple_toast_ok = 0x7902001e;
	public static final int sub_button_sub = 0x7902001f;
	public static final int sub_button_textcolor = 0x79020020;
	public static final int taobao_head = 0x79020021;
	public static final int titlebar_close_normal = 0x79020022;
	public static final int titlebar_close_pressed = 0x79020023;
	public static final int wifi = 0x79020024;
}
