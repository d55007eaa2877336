package com.ali.user.mobile.security.ui;

/**
 * Each ID has the form 0xPPTTEEEE: package byte 0x79, type byte 0x07 for colors, then a 16-bit
 * entry index. For example, colorRed 0x79070005 is entry 5. Each value must match the resource
 * table packaged with this build.
 */
public final class R$color {
	public static final int antBlue = 0x79070000;
	public static final int colorBlack = 0x79070001;
	public static final int colorGray = 0x79070002;
	public static final int colorLightGray = 0x79070003;
	public static final int colorLightGrayV2 = 0x79070004;
	public static final int colorRed = 0x79070005;
	public static final int colorWhite = 0x79070006;
	public static final int colorccc = 0x79070007;
	public static final int forgotPassowrd = 0x79070008;
	public static final int list_select_color2 = 0x79070009;
	public static final int mainBtnEnableFalse = 0x7907000a;
	public static final int mainTextColor = 0x7907000b;
	public static final int passwor_error_tip0_color = 0x7907000c;
	public static final int passwor_error_tip_color = 0x7907000d;
	public static final int reg_error = 0x7907000e;
	public static final int reg_float_bg = 0x7907000f;
	public static final int reg_tip = 0x79070010;
	public static final int regionBackgroundColor = 0x79070011;
	public static final int regionDividerColor = 0x79070012;
	public static final int subBtnPressColor = 0x79070013;
	public static final int text_light_gray = 0x79070014;
	public static final int tf_default_click_color = 0x79070015;
	public static final int tf_default_item_color = 0x79070016;
}
