package com.belrovia.wealth.financechart;

public final class R$layout {

    // 横版评论浮岛
    public static final int horizonal_comment_logo_layout =  0x4e030000;
    // 横版k线
    public static final int stockdetails_graphics_indicator_view =  0x4e030001;
    // 横版 分时
    public static final int stockdetails_graphics_mingxi_widget_view =  0x4e030002;
    public static final int stockdetails_graphics_pankou_view =  0x4e030003;
    // 日k显示选择的横版日期浮岛
    public static final int stockdetails_kline_horizontal_tips =  0x4e030004;
    // k线显示选择的竖版浮岛
    public static final int stockdetails_kline_vertical_tips =  0x4e030005;
    // 横版选中之后的浮岛
    public static final int stockdetails_timesharing_horizontal_tips =  0x4e030006;
    // 横版分时下面的浮岛
    public static final int stockdetails_timesharing_mingxi_footer =  0x4e030007;
    // 横版 分时明细
    public static final int stockdetails_timesharing_mingxi_layout =  0x4e030008;
}
