package com.alipay.android.phone.seauthenticator.iotauth;

/**
 * Color resource IDs. The values must match the compiled resource table, so change the resources,
 * not these numbers.
 */
public final class R$color {
	public static final int keyboard_bg = 0x3f070000;
	public static final int keyboard_key_normal_bg = 0x3f070001;
	public static final int keyboard_key_pressed_bg = 0x3f070002;
	public static final int mini_account_color = 0x3f070003;
	public static final int mini_back_color_normal = 0x3f070004;
	public static final int mini_back_color_pressed = 0x3f070005;
	public static final int mini_button_text_disable = 0x3f070006;
	public static final int mini_button_text_normal = 0x3f070007;
	public static final int mini_error_hint_color = 0x3f070008;
	public static final int mini_error_input = 0x3f070009;
	public static final int mini_hint_color = 0x3f07000a;
	public static final int mini_input_hint_color = 0x3f07000b;
	public static final int mini_list_bg_color = 0x3f07000c;
	public static final int mini_page_bg_color = 0x3f07000d;
	public static final int mini_text_black = 0x3f07000e;
	public static final int mini_text_color_desc = 0x3f07000f;
	public static final int mini_text_color_gray = 0x3f070010;
	public static final int mini_text_hint = 0x3f070011;
	public static final int mini_text_link = 0x3f070012;
	public static final int mini_text_shadow = 0x3f070013;
	public static final int mini_text_white = 0x3f070014;
	public static final int mini_title_bg_color = 0x3f070015;
	public static final int mini_title_bottom_line = 0x3f070016;
	public static final int mini_title_spline_color = 0x3f070017;
	public static final int mini_title_text_color = 0x3f070018;
	public static final int mini_translucent_bg = 0x3f070019;
}
