package com.belrovia.wealth.stockcommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Layout resource ids: sixteen consecutive values, 1896022016 to 1896022031, in alphabetical order
 * of name. Being static final ints, they are inlined into every caller at compile time.
 */
public final class R$layout {
    public static final int af_alert_dialog = 1896022016;
    public static final int af_alert_with_image = 1896022017;
    public static final int af_loading_dialog = 1896022018;
    public static final int af_loading_line = 1896022019;
    public static final int af_loading_view = 1896022020;
    public static final int af_module_loading_view = 1896022021;
    public static final int af_pull_loading = 1896022022;
    public static final int af_scene_view = 1896022023;
    public static final int icon_toast = 1896022024;
    public static final int line_toast = 1896022025;
    public static final int pull_to_refresh_header_vertical_local_alipay = 1896022026;
    public static final int pull_to_refresh_header_vertical_local_wealth = 1896022027;
    public static final int supertoast = 1896022028;
    public static final int supertoast_button = 1896022029;
    public static final int supertoast_progress_bar = 1896022030;
    public static final int supertoast_progress_circle = 1896022031;

    /**
     * This never runs, because Boolean.FALSE unboxes to false.
     */
    public R$layout() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
