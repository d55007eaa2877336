package com.ali.user.mobile.security.ui;

/**
 * Style IDs use type byte 0x0a, with entries 0 to 10 in ASCII name order, so uppercase names come
 * first.
 */
public final class R$style {
	public static final int AppThemeNew = 0x790a0000;
	public static final int TransparentNoAnimationTheme = 0x790a0001;
	public static final int client_application_bg = 0x790a0002;
	public static final int dialog_with_no_title_style = 0x790a0003;
	public static final int mainButtonStyle = 0x790a0004;
	public static final int phone_region_text = 0x790a0005;
	public static final int reg_main_button = 0x790a0006;
	public static final int reg_sub_button = 0x790a0007;
	public static final int reg_title_text = 0x790a0008;
	public static final int seperator = 0x790a0009;
	public static final int subButtonStyle = 0x790a000a;
}
