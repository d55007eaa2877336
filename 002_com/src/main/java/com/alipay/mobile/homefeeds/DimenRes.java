/*
 * Named integer constants for dimensions. As compile-time constants, they are copied into every
 * class that uses them.
 */
package com.alipay.mobile.homefeeds;

public final class DimenRes {

	public static final int home_divider_high = 0x7D050000;
	
	public static final int listview_footer_empty_height = 0x7D050001;

	public static final int listview_footer_height_normal = 0x7D050002;

	public static final int listview_footer_text_size = 0x7D050003;
	
}
