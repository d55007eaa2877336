/*
 * Holds six int constants keyed by layout name, numbered consecutively from 1208156160 to
 * 1208156165, with no methods.
 */
package com.alipay.phone.scancode.config2;

public final class LayoutRes {
    public static final int activity_scan = 1208156160;
    public static final int bf_item_view = 1208156161;
    public static final int fragment_base_scan = 1208156162;
    public static final int scan_export_layout = 1208156163;
    public static final int view_ma_scan_top = 1208156164;
    public static final int view_ma_tool_top = 1208156165;
}
