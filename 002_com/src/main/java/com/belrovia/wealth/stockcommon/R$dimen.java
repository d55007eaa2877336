package com.belrovia.wealth.stockcommon;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Dimension resource ids: four consecutive values, 1896218624 to 1896218627, one per field.
 */
public final class R$dimen {
    public static final int design_tab_max_width = 1896218624;
    public static final int design_tab_text_size = 1896218625;
    public static final int header_footer_left_right_padding = 1896218626;
    public static final int process_icon_size_large = 1896218627;

    public R$dimen() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
