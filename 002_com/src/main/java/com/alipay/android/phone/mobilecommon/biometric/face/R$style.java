package com.alipay.android.phone.mobilecommon.biometric.face;

/**
 * Style and theme resource IDs, passed where a theme or dialog style is expected. The values have
 * gaps, for example 554237957 then 554237960.
 */
public final class R$style {
	public static final int AppBaseTheme_Face = 554237952 ;
	public static final int AppTheme_Face = 554237953 ;
	public static final int ConfirmAlertDialog = 554237954 ;
	public static final int ConfirmDialog = 554237955;
	public static final int LoadingDialog = 554237956 ;
	public static final int bio_custom_dialog_style = 554237957;
	public static final int face_text_20 = 554237960 ;
	public static final int face_text_28 = 554237961 ;
	public static final int text_20 = 554237965 ;
	public static final int text_28 = 554237969 ;
}
