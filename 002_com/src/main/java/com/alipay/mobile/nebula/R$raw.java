package com.alipay.mobile.nebula;

/**
 * Raw resource ids. Files under these ids are opened as streams and read as bytes, not parsed by
 * the resource system. Names are used exactly as written, including h5location_min.
 */
public final class R$raw {
    public static final int h5_startparam = 1275461639;
    public static final int security_link = 1275461643;
    public static final int white_link = 1275461645;
    public static final int redirect_link = 1275461642;
    public static final int h5_page_error = 1275461636;
    public static final int h5_trans_page_error = 1275461640;
    public static final int h5_bizlog_pre = 1275461632;
    public static final int h5_performance = 1275461637;
    public static final int h5_bridge = 1275461633;
    public static final int h5_keyboard = 1275461635;
    public static final int h5_dev_vorlon = 1275461634;
    public static final int h5_scan = 1275461638;
    public static final int h5location_min = 1275461641;
    public static final int share_new_min = 1275461644;
}
