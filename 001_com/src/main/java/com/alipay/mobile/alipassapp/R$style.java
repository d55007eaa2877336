package com.alipay.mobile.alipassapp;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Style and theme IDs, type byte 0x09. Call setTheme with one of these before any views are
 * created, or the views already built keep the old theme.
 */
public final class R$style {
	public R$style()
	{
		if (Boolean.FALSE) { ClassVerifier.class.toString(); }
	}
	
  public static final int AppBaseTheme = 0x40090000;
  public static final int AppTheme = 0x40090001;
  public static final int AppThemeNew = 0x40090002;
  public static final int TransparentNoAnimationTheme = 0x40090003;
  public static final int client_application_bg = 0x40090004;
  public static final int details_show_image_dialog = 0x40090005;
  public static final int membercard_header_text_style = 0x40090006;
  public static final int padding_px_40_no_top = 0x40090007;
}
