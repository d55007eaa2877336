/*
 * Integer identifiers for the views in this bundle's layouts, used to find each view by a named
 * constant.
 */
package com.alipay.android.phone.wallet.sharetoken;

public final class IdRes {


	/**
	 * The values are not in declaration order, but together they cover 0x53070000 through
	 * 0x5307000f with no gaps and no repeats, so each view gets a distinct identifier.
	 */
	public static final int alert_content = 0x5307000b;

	public static final int btn1 = 0x53070008;

	public static final int btn2 = 0x5307000a;

	public static final int close = 0x5307000e;

	public static final int content = 0x53070001;

	public static final int cross_ctrl = 0x53070004;


	public static final int cross_ctrl_layout = 0x53070003;


	public static final int iv_icon = 0x53070005;


	public static final int iv_top_image = 0x53070002;


	public static final int line = 0x5307000f;

	public static final int ok = 0x5307000c;


	public static final int span = 0x53070009;

	public static final int title = 0x5307000d;

	public static final int top = 0x53070000;


	public static final int tv_desc = 0x53070007;

	public static final int tv_title = 0x53070006;

}
