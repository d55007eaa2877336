/*
 * Holds a mutable static space code and a one-element static int array.
 */
package com.alipay.android.phone.businesscommon.advertisement.config;

public final class AdSpaceConfig {
	public static int ad_space_code;

	public static final int[] ad = new int[]{
			922812416
	};

}
