/*
 * Integer resource identifiers for this bundle's drawables, kept as constants so code can refer to
 * images and backgrounds by name.
 */
package com.alipay.android.phone.wallet.sharetoken;

public final class DrawableRes {

	/**
	 * The values share the 0x5302 prefix and count up by one from here, with one value per
	 * drawable.
	 */
	public static final int alert_content_bg  = 0x53020000;
	public static final int close = 0x53020001;

	public static final int copy_success_mark = 0x53020002;

	public static final int df_common_icon = 0x53020003;

	public static final int df_icon_image = 0x53020004;

	public static final int df_top_image = 0x53020005;

	public static final int token_buttom_corner = 0x53020006;
	public static final int token_dlg_bg = 0x53020007;
	public static final int token_get_top_content = 0x53020008;
	public static final int token_text_bg = 0x53020009;
}
