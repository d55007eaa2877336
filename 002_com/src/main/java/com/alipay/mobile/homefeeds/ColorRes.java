/*
 * Named integer constants for colors, inlined at compile time into classes reading them.
 */
package com.alipay.mobile.homefeeds;

public final class ColorRes {

	public static final int card_bg = 0x7D040000;

	public static final int header_divider = 0x7D040002;

	public static final int transparent = 0x7D040003;

	public static final int footer_bg = 0x7D040001;
}
