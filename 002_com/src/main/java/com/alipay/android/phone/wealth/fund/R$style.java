package com.alipay.android.phone.wealth.fund;

/**
 * Style IDs are type 0x08, e.g. color_2E2E2E_14 at 453509120 = 0x1B080000, with 11 entries in name
 * order. Apply them as styles or themes. The hex in a name is not a color value.
 */
public final class R$style {
    public static final int dark_text_14 = 453509126;
    public static final int dark_text_16 = 453509127;
    public static final int gray_text_12 = 453509129;
    public static final int gray_text_14 = 453509130;
    public static final int couponCheckboxTheme = 453509124;
    public static final int couponFullscreenDialog = 453509125;
    public static final int fund_icon_text_style = 453509128;
    public static final int color_2E2E2E_14 = 453509120;
    public static final int color_333333_14 = 453509121;
    public static final int color_BBBBBB_14 = 453509122;
    public static final int color_CCCCCC_14 = 453509123;
}
