package com.alipay.android.phone.seauthenticator.iotauth;

/**
 * Layout resource IDs. They change whenever the layouts are rebuilt.
 */
public final class R$layout {
	public static final int activity_finger_auth_recommend = 0x3f030000;
	public static final int flybird_hdpay_dialog_layout = 0x3f030001;
	public static final int fp_fullview_dialog_layout = 0x3f030002;
	public static final int fp_normal_auth_layout = 0x3f030003;
}
