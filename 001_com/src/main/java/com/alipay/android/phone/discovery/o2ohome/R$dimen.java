package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Dimension resource IDs, consecutive in name order. Each value is a lookup key for a dimension,
 * not a size in pixels.
 */
public final class R$dimen {
    public static final int font_size_16 = 1527250944;
    public static final int kb_banner_height = 1527250945;
    public static final int kb_indicator_margin = 1527250946;
    public static final int kb_segment_margin = 1527250947;
    public static final int kb_view_height = 1527250948;
    public static final int kb_view_theme_horizontal = 1527250949;
    public static final int merchant_transitions_height = 1527250950;
    public static final int o2o_badge_other_bottom = 1527250951;
    public static final int o2o_badge_point_bottom = 1527250952;
    public static final int o2o_tab_bar_icon_size = 1527250953;

    public R$dimen() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
