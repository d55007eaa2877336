package com.alipay.android.tablauncher;

/**
 * Dimension resource IDs, mostly defaults for the circle and title page indicators. Each value
 * must match the packaged resource table, so no entry is renumbered by hand.
 */
public final class R$dimen
{
    public static final int activity_horizontal_margin = 604766208;
    public static final int activity_vertical_margin = 604766209;
    public static final int default_circle_indicator_radius = 604766210;
    public static final int default_circle_indicator_stroke_width = 604766211;
    public static final int default_title_indicator_clip_padding = 604766212;
    public static final int default_title_indicator_footer_indicator_height = 604766213;
    public static final int default_title_indicator_footer_indicator_underline_padding = 604766214;
    public static final int default_title_indicator_footer_line_height = 604766215;
    public static final int default_title_indicator_footer_padding = 604766216;
    public static final int default_title_indicator_text_size = 604766217;
    public static final int default_title_indicator_title_padding = 604766218;
    public static final int default_title_indicator_top_padding = 604766219;
}
