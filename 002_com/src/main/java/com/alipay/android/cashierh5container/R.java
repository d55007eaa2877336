package com.alipay.android.cashierh5container;

public final class R {	

    /**
     * These ids must match the generated resource table; a hand edit breaks view lookups.
     */
    public static final class id {
    	public static final int cashier_webview_impl = 0x59060000;
    	public static final int webview_id = 0x59060001;
    	public static final int nav_layout = 0x59060002;
    	public static final int nav_btn_l = 0x59060003;
    	public static final int nav_line_l = 0x59060004;
    	public static final int nav_btn_r = 0x59060005;
    	public static final int nav_text_r = 0x59060006;
    	public static final int nav_title = 0x59060007;
    }

    public static final class layout {
    	/**
    	 * Must match the generated resource table entry for plugin_navbar.
    	 */
    	public static final int plugin_navbar = 0x59030000;
    }
}
