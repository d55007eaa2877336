package com.alipay.mobile.cardbiz;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Sixteen drawable ids, 1593966592 through 1593966607, all distinct. They are compile-time
 * constants, so callers may use them as switch case labels. Making them non-final would break such
 * code.
 */
public final class R$drawable {
    /**
     * drawable 1593966592
     */
    public static final int default_photo_bg = 1593966592;
    /**
     * drawable 1593966602
     */
    public static final int rect_border_bg_click = 1593966602;
    /**
     * drawable 1593966598
     */
    public static final int logo_default = 1593966598;
    /**
     * drawable 1593966596
     */
    public static final int ic_menu = 1593966596;
    /**
     * drawable 1593966599
     */
    public static final int multi_top_bg = 1593966599;
    /**
     * drawable 1593966600
     */
    public static final int rarrow = 1593966600;
    /**
     * drawable 1593966593
     */
    public static final int drawable_socialapplication_option = 1593966593;
    /**
     * drawable 1593966603
     */
    public static final int rect_border_bg_normal = 1593966603;
    /**
     * drawable 1593966601
     */
    public static final int rect_border_bg = 1593966601;
    /**
     * drawable 1593966604
     */
    public static final int shape_broken_line = 1593966604;
    /**
     * drawable 1593966605
     */
    public static final int shape_tag_bg_blue = 1593966605;
    /**
     * drawable 1593966606
     */
    public static final int shape_tag_bg_transparent = 1593966606;
    /**
     * drawable 1593966607
     */
    public static final int text_bg_black = 1593966607;
    /**
     * drawable 1593966594
     */
    public static final int ic_comment = 1593966594;
    /**
     * drawable 1593966595
     */
    public static final int ic_comment_white = 1593966595;
    /**
     * drawable 1593966597
     */
    public static final int ic_play = 1593966597;

    /**
     * Boolean.FALSE is a field read, not a constant, so this branch survives even though it never
     * runs.
     */
    public R$drawable() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
