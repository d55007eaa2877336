package com.alipay.mobile.cardbiz;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Nine color ids, 1594228736 through 1594228744, each used once. Field order is free; only the
 * value picks the resource.
 */
public final class R$color {
    /**
     * color 1594228737
     */
    public static final int demo_color = 1594228737;
    /**
     * color 1594228742
     */
    public static final int text_color_black = 1594228742;
    /**
     * color 1594228743
     */
    public static final int text_color_grey = 1594228743;
    /**
     * color 1594228744
     */
    public static final int text_color_white = 1594228744;
    /**
     * color 1594228738
     */
    public static final int divider_color = 1594228738;
    /**
     * color 1594228740
     */
    public static final int notify_info_text_color = 1594228740;
    /**
     * color 1594228739
     */
    public static final int lifecard_time_gray = 1594228739;
    /**
     * color 1594228741
     */
    public static final int simple_text_title_black = 1594228741;
    /**
     * color 1594228736
     */
    public static final int article_content_text_color_gray = 1594228736;

    /**
     * Boolean.FALSE is not a constant expression, so Java keeps this branch instead of dropping
     * it.
     */
    public R$color() {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
