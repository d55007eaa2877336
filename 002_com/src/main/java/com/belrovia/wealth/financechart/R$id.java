package com.belrovia.wealth.financechart;

public final class R$id {
    /**
     * Ids use type byte 07. Entries are not declared in numeric order, so look them up by name.
     * Every value must still be unique.
     */
    public static final int horizontal_refresh_hint = 0x4e070000;

    // 横版k线
    public static final int stockdetails_graphics_indicator_view =    0x4e070001;
    public static final int stockdetails_graphics_five = 0x4e070002;
    public static final int stockdetails_graphics_detail  = 0x4e070003;
    public static final int recyclerView  = 0x4e070004;

    public static final int header  = 0x4e070005;
    public static final int header_time  = 0x4e070006;
    public static final int header_price  = 0x4e070007;
    public static final int header_volume  = 0x4e070008;

    // 横版 分时
    public static final int mingxi_state_button = 0x4e070009;

    /**
     * 0x4e07000a is declared below at stockdetails_graphics_mingxi_view, after 0b and 0c.
     */
    public static final int stockdetails_graphics_pankou_sale_txt =  0x4e07000b;
    public static final int stockdetails_graphics_pankou_sale =  0x4e07000c;
    public static final int stockdetails_graphics_mingxi_view =  0x4e07000a;
    public static final int stockdetails_graphics_pankou_current_price =  0x4e07000d;
    public static final int stockdetails_graphics_pankou_line =  0x4e07000e;
    public static final int stockdetails_graphics_pankou_buy_txt = 0x4e07000f;
    public static final int stockdetails_graphics_pankou_buy =    0x4e070010;

    // 日k显示选择的横版日期
    public static final int stockdetail_date =  0x4e070011;
    public static final int stockdetail_high_text =  0x4e070012;
    public static final int stockdetail_high =  0x4e070013;
    public static final int stockdetail_start_text =  0x4e070014;
    public static final int stockdetail_start =  0x4e070015;
    public static final int stockdetail_low_text =  0x4e070016;
    public static final int stockdetail_low =  0x4e070017;
    public static final int stockdetail_end_text =  0x4e070018;
    public static final int stockdetail_end =  0x4e070019;
    public static final int stockdetail_increase_text =  0x4e07001a;
    public static final int stockdetail_increase =  0x4e07001b;
    public static final int stockdetail_change_rate_text =  0x4e07001c;
    public static final int stockdetail_change_rate =  0x4e07001d;

    // 分时点击的折线提示
    public static final int stockdetail_ts_date =  0x4e07002c;
    public static final int stockdetail_ts_price =  0x4e07002e;
    public static final int stockdetail_ts_priceText =  0x4e07002d;
    public static final int stockdetail_ts_latitudeText =  0x4e07002f;
    public static final int stockdetail_ts_latitude =  0x4e070030;
    public static final int stockdetail_ts_amountText =  0x4e070031;
    public static final int stockdetail_ts_amount =  0x4e070032;
    public static final int stockdetail_ts_volumeText =  0x4e070033;
    public static final int stockdetail_ts_volume =  0x4e070034;

    // 分时点击的竖版提示
    public static final int stockdetail_vertical_open_text =  0x4e07001e;
    public static final int stockdetail_vertical_open =  0x4e07001f;

    public static final int stockdetail_vertical_high_text =  0x4e070020;
    public static final int stockdetail_vertical_high =  0x4e070021;

    public static final int stockdetail_vertical_latitude_text =  0x4e070022;
    public static final int stockdetail_vertical_latitude =  0x4e070023;

    public static final int stockdetail_vertical_deal_text =  0x4e070024;
    public static final int stockdetail_vertical_deal =  0x4e070025;

    public static final int stockdetail_vertical_close_text =  0x4e070026;
    public static final int stockdetail_vertical_close =  0x4e070027;

    public static final int stockdetail_vertical_low_text =  0x4e070028;
    public static final int stockdetail_vertical_low =  0x4e070029;

    public static final int stockdetail_vertical_amount_text =  0x4e07002a;
    public static final int stockdetail_vertical_amount =  0x4e07002b;
    /**
     * Declared out of numeric order: footer is 35, time 36, price 37 and volume 38.
     */
    public static final int time =  0x4e070036;
    public static final int volume =  0x4e070038;
    public static final int footer =  0x4e070035;
    public static final int price =  0x4e070037;
}
