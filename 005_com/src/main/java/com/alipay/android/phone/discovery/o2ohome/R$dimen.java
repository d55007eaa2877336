package com.alipay.android.phone.discovery.o2ohome;

/**
 * Dimension resource identifiers. The names record sizes and heights, while the actual values live
 * in the packaged resources and must match these numbers.
 */
public final class R$dimen {
    public static final int activity_icon_height = 1527119879;
    public static final int activity_icon_width = 1527119878;
    public static final int activity_title_icon_height = 1527119881;
    public static final int activity_title_icon_width = 1527119880;
    public static final int banner_height = 1527119873;
    public static final int banner_height_higher = 1527119874;
    public static final int category_icon_height = 1527119876;
    public static final int category_icon_width = 1527119877;
    public static final int font_size_11_3 = 1527119882;
    public static final int font_size_13_3 = 1527119883;
    public static final int font_size_20 = 1527119884;
    public static final int home_activity_bottom_margin = 1527119875;
    public static final int title_hight = 1527119872;
}
