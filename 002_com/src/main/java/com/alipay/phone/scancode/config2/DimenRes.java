/*
 * Holds fifteen int constants keyed by dimension name, numbered consecutively in declaration order
 * from 1208483840 to 1208483854. The class has no methods and is read only through its static
 * fields.
 */
package com.alipay.phone.scancode.config2;

/**
 * These static final primitives are compile-time constants, so Java copies each value into the
 * code that reads it. Changing a value here means rebuilding every class that uses it.
 */
public final class DimenRes {
    public static final int angle_height = 1208483840;
    public static final int bar_scan_ray_view_height = 1208483841;
    public static final int bar_scan_ray_view_width = 1208483842;
    public static final int choose_code_text_size = 1208483843;
    public static final int choose_restart_bottom_margin = 1208483844;
    public static final int metro_padding_horizontal = 1208483845;
    public static final int metro_padding_vertical = 1208483846;
    public static final int point_size = 1208483847;
    public static final int scan_title_widget_padding = 1208483848;
    public static final int scan_title_widget_text_size = 1208483849;
    public static final int tail_item_bottom = 1208483850;
    public static final int title_left_scope = 1208483851;
    public static final int title_right_scope = 1208483852;
    public static final int titlebar_popmenu_right = 1208483853;
    public static final int titlebar_popmenu_top = 1208483854;
}
