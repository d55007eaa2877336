/*
 * Alignment bit flags: three horizontal and four vertical, each a distinct bit so they can be
 * combined with OR.
 */
package com.alipay.mobile.swalle.chart.misc;

public class TextAlign {

	public static final int H_CENTER = 0x1;
	public static final int H_LEFT = 0x2;
	public static final int H_RIGHT = 0x4;

	public static final int V_BOTTOM = 0x8;
	public static final int V_TOP = 0x10;
	public static final int V_CENTER = 0x20;
	public static final int V_BASELINE = 0x40;
}
