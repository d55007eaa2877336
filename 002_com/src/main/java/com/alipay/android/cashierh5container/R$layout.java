package com.alipay.android.cashierh5container;

public final class R$layout {
	/**
	 * Must match the generated resource table entry for plugin_navbar.
	 */
	public static final int plugin_navbar = 0x59030000;
}
