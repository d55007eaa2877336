/*
 * Holds nineteen int constants keyed by drawable name, numbered consecutively in declaration order
 * from 1208090624 to 1208090642. The class has no methods and is read only through its static
 * fields.
 */
package com.alipay.phone.scancode.config2;

/**
 * Each value is distinct within the class, so one id maps to one name. The four scan_aimingbox
 * entries sit next to each other, 1208090630 through 1208090633. The selector entries share the
 * same numbering run as the plain images.
 */
public final class DrawableRes {
    public static final int ctrl_ar_icon = 1208090624;
    public static final int ctrl_ar_norm = 1208090625;
    public static final int ctrl_scan_icon = 1208090626;
    public static final int ctrl_scan_norm = 1208090627;
    public static final int exception_round_bg = 1208090628;
    public static final int red_point = 1208090629;
    public static final int scan_aimingbox_ld = 1208090630;
    public static final int scan_aimingbox_lu = 1208090631;
    public static final int scan_aimingbox_rd = 1208090632;
    public static final int scan_aimingbox_ru = 1208090633;
    public static final int scan_from_album_click = 1208090634;
    public static final int scan_from_album_normal = 1208090635;
    public static final int scan_from_album_selector = 1208090636;
    public static final int scan_ray = 1208090637;
    public static final int scan_shortcut_icon = 1208090638;
    public static final int scan_title_back = 1208090639;
    public static final int title_bar_btn_bg_selector = 1208090640;
    public static final int torch_off = 1208090641;
    public static final int torch_on = 1208090642;
}
