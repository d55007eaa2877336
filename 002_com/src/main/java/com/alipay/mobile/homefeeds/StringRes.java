/*
 * Named integer constants for strings, each value distinct within the class. As compile-time
 * constants, they are inlined into every class that reads them, so a changed value needs those
 * readers recompiled.
 */
package com.alipay.mobile.homefeeds;

public final class StringRes {

	public static final int feed_updata_now = 0x7D030000;

	public static final int go_set = 0x7D030001;

	public static final int home_list_footer_view_end = 0x7D030002;

	public static final int home_list_footer_view_has_more = 0x7D030003;

	public static final int i_know = 0x7D030004;

	public static final int published_lifetrace_success_toast = 0x7D030005;

	public static final int reject_tips_m1 = 0x7D030006;
	
	public static final int reject_tips_default = 0x7D030007;

	public static final int reject_tips_think_again = 0x7D030008;

	public static final int reject_tips_yes = 0x7D030009;
	
}
