package com.alipay.android.phone.mobilecommon.biometric.face;

/**
 * Dimension resource IDs. Each value must match the entry the resource table assigns to that name.
 */
public final class R$dimen {
	public static final int activity_horizontal_margin =
 554041344;
	public static final int face_cicle_height = 554041345;
	public static final int face_cicle_width = 554041346;
	public static final int face_title_bar_icon_height = 554041347;
	public static final int face_title_bar_icon_width =
554041348;
	public static final int title_bar_icon_height = 554041349;
	public static final int title_bar_icon_width = 554041350;
}
