package com.alipay.android.phone.emotion;

/**
 * These are generated color resource ids, numbered in name order with uppercase names first.
 */
public final class R$color {
    public static final int TextColorBlack = 1090912256;
    public static final int backgroudColor = 1090912257;
    public static final int colorBlack = 1090912258;
    public static final int color_list_divider = 1090912259;
    public static final int colorccc = 1090912260;
    public static final int gary = 1090912261;
    public static final int line = 1090912262;
    public static final int text_light_gray = 1090912263;
    public static final int white = 1090912264;
}
