package com.ali.user.mobile.security.ui;

/**
 * Dimension IDs use type byte 0x09, with entries 0x0000 through 0x0008.
 */
public final class R$dimen {
	public static final int dp_10 = 0x79090000;
	public static final int dp_13 = 0x79090001;
	public static final int dp_15 = 0x79090002;
	public static final int dp_16 = 0x79090003;
	public static final int dp_20 = 0x79090004;
	public static final int dp_50 = 0x79090005;
	public static final int dp_6 = 0x79090006;
	public static final int dp_60 = 0x79090007;
	public static final int dp_85 = 0x79090008;
}
