package com.alipay.android.tablauncher;

/**
 * Dimension ids use type byte 0x0b. Entry numbers do not follow the listed name order:
 * footer_line_height is 0x0003 while footer_indicator_height is 0x0004, so never infer an id from
 * its neighbour.
 */
public final class R$dimen {
    public static final int activity_horizontal_margin       = 0x240b000a;
    public static final int activity_vertical_margin         = 0x240b000b;
    public static final int default_circle_indicator_radius  = 0x240b0000;
    public static final int default_circle_indicator_stroke_width = 0x240b0001;
    public static final int default_title_indicator_clip_padding  = 0x240b0002;
    public static final int default_title_indicator_footer_indicator_height = 0x240b0004;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x240b0005;
    public static final int default_title_indicator_footer_line_height = 0x240b0003;
    public static final int default_title_indicator_footer_padding = 0x240b0006;
    public static final int default_title_indicator_text_size = 0x240b0007;
    public static final int default_title_indicator_title_padding = 0x240b0008;
    public static final int default_title_indicator_top_padding = 0x240b0009;
}
