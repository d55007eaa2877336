package com.alipay.android.phone.discovery.o2ohome;

/**
 * Layout resource identifiers passed to inflate, for example view_flowtip_home in RpcErrorRemind.
 * Values must match the packaged layouts.
 */
public final class R$layout {
    public static final int home_city_selection = 1526923264;
    public static final int home_listheader_hot = 1526923265;
    public static final int home_listview_footer = 1526923266;
    public static final int o2o_home_view = 1526923267;
    public static final int o2o_home_view_share = 1526923268;
    public static final int o2o_tab_bar_view = 1526923269;
    public static final int view_activity_title = 1526923270;
    public static final int view_category_cell = 1526923271;
    public static final int view_flowtip_home = 1526923272;
    public static final int view_locating_citynotopen = 1526923273;
    public static final int view_locating_cityremind = 1526923274;
    public static final int view_location_failure = 1526923275;
}
