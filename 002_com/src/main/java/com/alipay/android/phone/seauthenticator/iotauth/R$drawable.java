package com.alipay.android.phone.seauthenticator.iotauth;

/**
 * Drawable resource IDs. The values must stay in step with the compiled resources.
 */
public final class R$drawable {
	public static final int alipay_msp_close = 0x3f020000;
	public static final int fingerprint_icon = 0x3f020001;
	public static final int flybird_hdpay_btn_txt = 0x3f020002;
	public static final int fp_radius_corner = 0x3f020003;
	public static final int hint_pic = 0x3f020004;
	public static final int mini_finger = 0x3f020005;
	public static final int mini_hdpay_btn_press = 0x3f020006;
	public static final int mini_hdpay_dialog_bg = 0x3f020007;
	public static final int mini_keyboard_bg = 0x3f020008;
	public static final int mini_list_devider = 0x3f020009;
	public static final int mini_page_bg_color = 0x3f02000a;
	public static final int mini_win_background_draw = 0x3f02000b;
}
