package com.alipay.android.phone.offlinepay;

public final class R$drawable {
	/**
	 * This ID must match the packaged drawable resource.
	 */
	public static final int ic_launcher = 0x6d020000;
}
