/*
 * Two named integer constants for layouts, inlined wherever other classes read them.
 */
package com.alipay.mobile.homefeeds;

public final class LayoutRes {

	public static final int card_list_foot = 0x7D020000;

	public static final int home_advertisement = 0x7D020001;
	
}
