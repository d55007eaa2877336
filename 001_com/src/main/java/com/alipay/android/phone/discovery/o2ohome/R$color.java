package com.alipay.android.phone.discovery.o2ohome;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Color resource IDs, each unique within this class. Numeric order differs from name order:
 * label_title_text_color comes right after transparent_fb_dialog.
 */
public final class R$color {
    public static final int city_text_normal = 1527119872;
    public static final int city_text_pressed = 1527119873;
    public static final int color_gray_999999 = 1527119874;
    public static final int color_location_bg = 1527119875;
    public static final int color_tab_red = 1527119876;
    public static final int color_view_bg = 1527119877;
    public static final int common_nav_text_color = 1527119878;
    public static final int common_nav_text_sel_color = 1527119879;
    public static final int indicator_normal_color = 1527119880;
    public static final int indicator_select_color = 1527119881;
    public static final int kb_main_background = 1527119882;
    public static final int label_title_text_color = 1527119886;
    public static final int page_style_select_text_color = 1527119887;
    public static final int split_line = 1527119883;
    public static final int tab_bar_o2o_text = 1527119888;
    public static final int transparent_background = 1527119884;
    public static final int transparent_fb_dialog = 1527119885;

    /**
     * The guarded branch is dead at runtime, as in the other R classes.
     */
    public R$color() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
