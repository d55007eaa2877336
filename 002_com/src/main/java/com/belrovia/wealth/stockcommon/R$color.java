package com.belrovia.wealth.stockcommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Color resource ids: ten consecutive values, 1896087552 to 1896087561, assigned in alphabetical
 * order of name. Each is inlined into callers at compile time.
 */
public final class R$color {
    public static final int af_tab_selected_text_color = 1896087552;
    public static final int af_tab_text_color = 1896087553;
    public static final int af_tab_white = 1896087554;
    public static final int af_theme_color = 1896087555;
    public static final int af_title_color = 1896087556;
    public static final int jn_common_transparent_color = 1896087557;
    public static final int jn_common_white_color = 1896087558;
    public static final int loading_blue = 1896087559;
    public static final int night_theme_color = 1896087560;
    public static final int refresh_text_color = 1896087561;

    public R$color() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
