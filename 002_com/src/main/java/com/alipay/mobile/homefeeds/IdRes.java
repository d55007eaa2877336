/*
 * Fixed integer view ids, one public static final constant per name, so other code can refer to
 * views by name. As compile-time constants, they are inlined into each class that reads them, so a
 * changed value needs those classes rebuilt.
 */
package com.alipay.mobile.homefeeds;

public final class IdRes {

	public static final int footer_empty_view = 0x7D060000;

	public static final int list_more_loading = 0x7D060001;

	public static final int list_more_default = 0x7D060002;

	public static final int list_end_has_more = 0x7D060003;

	public static final int list_end_has_no_more = 0x7D060004;
	
	public static final int view_end_text_view = 0x7D060005;
	
	public static final int footer_end_view_line_left = 0x7D060006;
	
	public static final int footer_end_view_line_right = 0x7D060007;
	
	/** 分隔线*/
	public static final int home_divider = 0x7D060008;
	
	/** 轮播图*/
	public static final int home_adbannerview = 0x7D060009;
	
}
