package com.alipay.android.phone.seauthenticator.iotauth;

/**
 * Dimension resource IDs tied to the compiled resource table. IDs need not follow name order.
 */
public final class R$dimen {
	public static final int AU_DIVIDER_SPACE1 = 0x3f060001;
	public static final int AU_HOTSPACE4 = 0x3f060002;
	public static final int activity_horizontal_margin = 0x3f060000;
	public static final int activity_vertical_margin = 0x3f060003;
	public static final int image_dialog_horizon_space = 0x3f060004;
	public static final int image_dialog_img_width = 0x3f060005;
	public static final int image_dialog_top_space = 0x3f060006;
}
