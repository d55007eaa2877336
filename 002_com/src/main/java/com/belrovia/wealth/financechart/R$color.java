package com.belrovia.wealth.financechart;

public final class R$color {

    /**
     * Android ids follow 0xPPTTEEEE. Here 0x4E is the package byte, 04 is the type byte used for
     * colors, and the last four digits are the entry index, rising by one. Values must stay unique
     * and match the compiled resource table. Renumbering breaks every lookup by id.
     */
    public static final int chart_candle_negative =  0x4E040000;
    public static final int chart_candle_positive =  0x4E040001;
    public static final int chart_common_background_color =  0x4E040002;
    public static final int chart_common_gray_color =  0x4E040003;
    public static final int chart_cross_line_color =  0x4E040004;
    public static final int chart_grid_line_color =  0x4E040005;
    public static final int chart_grid_text_color =  0x4E040006;
    public static final int chart_handicap_indicator_color =  0x4E040007;
    public static final int chart_handicap_price_gray_color =  0x4E040008;
    public static final int chart_handicap_title_text_color =  0x4E040009;
    public static final int chart_minute_line_fitter =  0x4E04000A;
    public static final int chart_news_line_color =  0x4E04000B;
    public static final int chart_region1_line_1_color =  0x4E04000C;
    public static final int chart_region1_line_2_color =  0x4E04000D;
    public static final int chart_region1_line_3_color =  0x4E04000E;
    public static final int chart_region1_line_4_color =  0x4E04000F;
    public static final int chart_region1_line_5_color =  0x4E040010;
    public static final int chart_region1_line_6_color =  0x4E040011;
    public static final int chart_region2_line_1_color =  0x4E040012;
    /**
     * Each region2 line color has a night variant, declared right after its day entry.
     */
    public static final int chart_region2_line_1_color_night =  0x4E040013;
    public static final int chart_region2_line_2_color =  0x4E040014;
    public static final int chart_region2_line_2_color_night =  0x4E040015;
    public static final int chart_region2_line_3_color =  0x4E040016;
    public static final int chart_region2_line_3_color_night =  0x4E040017;
    public static final int chart_region2_line_4_color =  0x4E040018;
    public static final int chart_region2_line_4_color_night =  0x4E040019;
    public static final int chart_region2_line_5_color =  0x4E04001A;
    public static final int chart_region2_line_5_color_night =  0x4E04001B;
    public static final int chart_region2_line_6_color =  0x4E04001C;
    public static final int chart_region2_line_6_color_night =  0x4E04001D;
    public static final int chart_region2_title =  0x4E04001E;
    public static final int chart_region2_title_night =  0x4E04001F;
    public static final int chart_scroll_text_box_color =  0x4E040020;
    public static final int chart_scroll_text_color =  0x4E040021;
    public static final int chart_share_minute_avgline_color =  0x4E040022;
    public static final int chart_share_minute_dashavg_color =  0x4E040023;
}
