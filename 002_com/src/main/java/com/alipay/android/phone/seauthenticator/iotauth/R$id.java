package com.alipay.android.phone.seauthenticator.iotauth;

/**
 * View ID constants used with findViewById. Each value must stay unique and match the compiled
 * layouts.
 */
public final class R$id {
	public static final int activity_finger_auth_recommend = 0x3f080000;
	public static final int alipay_msp_hd_dialog_cancel = 0x3f080009;
	public static final int alipay_msp_hd_dialog_divider = 0x3f08000a;
	public static final int alipay_msp_hd_dialog_icon = 0x3f080005;
	public static final int alipay_msp_hd_dialog_loading = 0x3f080006;
	public static final int alipay_msp_hd_dialog_pwd = 0x3f08000b;
	public static final int alipay_msp_hd_dialog_spliter = 0x3f080008;
	public static final int alipay_msp_hd_dialog_tips = 0x3f080007;
	public static final int fp_fullview_dialog_cancel = 0x3f08000d;
	public static final int fp_fullview_dialog_close = 0x3f08000c;
	public static final int fp_fullview_dialog_tips = 0x3f08000e;
	public static final int fp_normal_auth_btn_cancel = 0x3f080011;
	public static final int fp_normal_auth_icon_reason = 0x3f08000f;
	public static final int fp_normal_auth_title_reason = 0x3f080010;
	public static final int highLightText = 0x3f080003;
	public static final int hint_pic = 0x3f080001;
	public static final int openFPay = 0x3f080002;
	public static final int titlebar = 0x3f080004;
}
