package com.alipay.android.phone.seauthenticator.iotauth;

/**
 * Style resource IDs tied to the compiled resource table.
 */
public final class R$style {
	public static final int AppThemeNew = 0x3f050000;
	public static final int TransparentNoAnimationTheme = 0x3f050001;
}
