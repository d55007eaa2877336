package com.ali.user.mobile.security.ui;

/**
 * Dimension ids, not sizes. The digits in margin_10, margin_16 and margin_20 are only part of the
 * name: margin_10 holds 2030436371 and margin_20 holds 2030436369. Read the actual size through
 * Resources, for example getDimensionPixelSize.
 */
public final class R$dimen
{

    public static final int activity_horizontal_margin = 2030436358;
    public static final int activity_vertical_margin = 2030436359;
    public static final int defaultFontSize = 2030436354;
    public static final int defaultFontSizeSP = 2030436355;
    public static final int letters_item_fontsize = 2030436356;
    public static final int letters_item_little_fontsize = 2030436357;
    public static final int item_left_icon_large = 2030436352;
    public static final int item_left_icon_small = 2030436353;
    public static final int title_bar_icon_separate = 2030436360;
    public static final int title_bar_icon_margin_right = 2030436361;
    public static final int title_bar_icon_height = 2030436363;
    public static final int inputbox_edit_margin_top = 2030436364;
    public static final int inputbox_edit_margin_left = 2030436365;
    public static final int inputbox_edit_margin_right = 2030436366;
    public static final int inputbox_specimage_margin_left = 2030436367;
    public static final int inputbox_name_margin_left = 2030436368;
    public static final int margin_10 = 2030436371;
    public static final int margin_16 = 2030436370;
    public static final int margin_20 = 2030436369;
    public static final int margin_0 = 2030436372;
    public static final int font_size_15 = 2030436373;
    public static final int title_bar_icon_width = 2030436362;
}
