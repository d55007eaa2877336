package com.belrovia.wealth.stock;

public final class R {

    /**
     * Attribute entry indices do not follow the name order used here. For example, hasStickyHeaders is
     * 0x0a while delayMilliSec is 0x05, so no index can be inferred from position in this list.
     */
    public static final class attr {
        public static final int delayMilliSec = 0x1b010005;
        public static final int framework_default_pullrefresh_style = 0x1b010000;
        public static final int framework_pullrefresh_indicator_downDrawable = 0x1b010001;
        public static final int framework_pullrefresh_indicator_upDrawable = 0x1b010002;
        public static final int framework_pullrefresh_progressDrawable = 0x1b010003;
        public static final int framework_pullrefresh_textColor = 0x1b010004;
        public static final int hasStickyHeaders = 0x1b01000a;
        public static final int isDrawingListUnderStickyHeader = 0x1b01000b;
        public static final int minTextSize = 0x1b010006;
        public static final int precision = 0x1b010007;
        public static final int priceMaxHight = 0x1b01000c;
        public static final int priceMaxWidth = 0x1b01000d;
        public static final int priceValueType = 0x1b01000e;
        public static final int sizeToFit = 0x1b010008;
        public static final int stickyListHeadersListViewStyle = 0x1b010009;

        public attr() {
        }
    }

    /**
     * Each constant is a resource ID in the form 0xPPTTEEEE: package byte 0x1b, type byte 0x05 for
     * dimensions, then a 16-bit entry index. The values must match the compiled resource table, so
     * they are regenerated along with it, never edited by hand.
     */
    public static final class dimen {
        /**
         * Entries are numbered in name order without gaps, from 0x0000 here to 0x003a at
         * title_bar_right_btn_width, 59 in all. Adding a name shifts the index of every entry after
         * it.
         */
        public static final int common_text_size_t1 = 0x1b050000;
        public static final int common_text_size_t5 = 0x1b050001;
        public static final int common_text_size_t6 = 0x1b050002;
        public static final int loading_view_height = 0x1b050003;
        public static final int market_trend_gridview_margin = 0x1b050004;
        public static final int market_trend_gridview_padding_left_right = 0x1b050005;
        public static final int market_trend_gridview_spacing = 0x1b050006;
        public static final int market_trend_timesharing_height = 0x1b050007;
        public static final int market_trend_timesharing_margin_top = 0x1b050008;
        /**
         * These ints are IDs, not sizes. Resolve them through Resources, for example with
         * getDimensionPixelSize, before using them as a measurement.
         */
        public static final int plate_detail_constituent_code_size = 0x1b050009;
        public static final int plate_detail_constituent_percent_size = 0x1b05000a;
        public static final int plate_detail_constituent_price_size = 0x1b05000b;
        public static final int plate_detail_constituent_title_size = 0x1b05000c;
        public static final int plate_detail_header_bottom_text_size = 0x1b05000d;
        public static final int plate_detail_header_bottom_textvalue_size = 0x1b05000e;
        public static final int plate_detail_header_percent_text_size = 0x1b05000f;
        public static final int plate_detail_header_today_increase_tip_size = 0x1b050010;
        public static final int plate_detail_list_title_text_size = 0x1b050011;
        public static final int plate_detail_news_date_size = 0x1b050012;
        public static final int plate_detail_news_source_size = 0x1b050013;
        public static final int plate_detail_news_title_size = 0x1b050014;
        public static final int plate_detail_split_line_height_size = 0x1b050015;
        public static final int quotation_mystock_item_head_stock_price_width = 0x1b050016;
        public static final int quotation_mystock_item_toolbar_height = 0x1b050017;
        public static final int quotation_mystock_item_toolbar_main_height = 0x1b050018;
        public static final int stock_detail_cell_achievement_line_height_size = 0x1b050019;
        public static final int stock_detail_cell_achievement_state_size = 0x1b05001a;
        public static final int stock_detail_cell_achievement_title_size = 0x1b05001b;
        public static final int stock_detail_cell_constituent_height_size = 0x1b05001c;
        public static final int stock_detail_cell_news_date_size = 0x1b05001d;
        public static final int stock_detail_cell_news_height_size = 0x1b05001e;
        public static final int stock_detail_cell_news_line_height_size = 0x1b05001f;
        public static final int stock_detail_cell_news_more_size = 0x1b050020;
        public static final int stock_detail_cell_news_nomore_size = 0x1b050021;
        public static final int stock_detail_cell_news_source_size = 0x1b050022;
        public static final int stock_detail_cell_news_title_size = 0x1b050023;
        public static final int stock_plate_cell_hotplate_line_width = 0x1b050024;
        public static final int stock_plate_cell_hotplate_platechange_size = 0x1b050025;
        public static final int stock_plate_cell_hotplate_platename_size = 0x1b050026;
        public static final int stock_plate_cell_hotplate_stockchange_size = 0x1b050027;
        public static final int stock_plate_cell_hotplate_stockname_size = 0x1b050028;
        public static final int stock_plate_cell_index_name_size = 0x1b050029;
        public static final int stock_plate_cell_index_pricechange_size = 0x1b05002a;
        public static final int stock_plate_cell_index_size = 0x1b05002b;
        public static final int stock_plate_cell_more_name_size = 0x1b05002c;
        public static final int stock_plate_cell_ranking_area_text_width = 0x1b05002d;
        public static final int stock_plate_cell_ranking_name_size = 0x1b05002e;
        public static final int stock_plate_cell_ranking_pricechange_size = 0x1b05002f;
        public static final int stock_plate_cell_ranking_pricechangeratio_size = 0x1b050030;
        public static final int stock_plate_cell_ranking_stockcode_size = 0x1b050031;
        public static final int stock_portfolio_item_height = 0x1b050032;
        public static final int stock_portfolio_item_marginBottom = 0x1b050033;
        public static final int stock_portfolio_item_marginLeft = 0x1b050034;
        public static final int stock_portfolio_item_marginRight = 0x1b050035;
        public static final int stock_portfolio_item_marginTop = 0x1b050036;
        public static final int stock_portfolio_item_stockname_text = 0x1b050037;
        public static final int stock_quoto_container_padding = 0x1b050038;
        public static final int tabview_min_height = 0x1b050039;
        public static final int title_bar_right_btn_width = 0x1b05003a;

        /**
         * The constants are static final, so callers inline them at compile time. Code built against
         * older values keeps those values until it is recompiled too. The constructor holds no state;
         * the class only groups the constants.
         */
        public dimen() {
        }
    }

    /**
     * Drawable IDs use type byte 0x02 within the same 0x1b package, so no value here can equal a
     * dimension or attribute ID. Each is resolved through Resources, for example with getDrawable, and
     * is not itself an image.
     */
    public static final class drawable {
        /**
         * Indices run contiguously in name order from 0x0000 to 0x00a0, 161 entries. Inserting a
         * drawable renumbers every entry after it, so IDs stored outside the build go stale when the
         * set changes.
         */
        public static final int add = 0x1b020000;
        public static final int add_account_icon = 0x1b020001;
        public static final int added = 0x1b020002;
        public static final int arrow_right = 0x1b020003;
        public static final int chance_tab_normal = 0x1b020004;
        public static final int chance_tab_selected = 0x1b020005;
        /**
         * chance_tab_selector (0x06) has its own ID, separate from chance_tab_normal (0x04) and
         * chance_tab_selected (0x05). Referring to one constant never refers to the others.
         */
        public static final int chance_tab_selector = 0x1b020006;
        public static final int default_icon = 0x1b020007;
        public static final int discuss_redpoint = 0x1b020008;
        public static final int ic_tab_stock = 0x1b020009;
        /**
         * A _night variant is a separate entry with its own ID. Nothing here switches between day and
         * night, so the caller picks which constant to load.
         */
        public static final int ic_tab_stock_night = 0x1b02000a;
        public static final int ic_tab_stock_normal = 0x1b02000b;
        public static final int ic_tab_stock_normal_night = 0x1b02000c;
        public static final int ic_tab_stock_selected = 0x1b02000d;
        public static final int ic_tab_stock_selected_night = 0x1b02000e;
        public static final int jn_common_item_bottom_normal_color = 0x1b02000f;
        public static final int jn_common_item_bottom_pressed_color = 0x1b020010;
        public static final int jn_common_item_bottom_selector = 0x1b020011;
        public static final int jn_common_item_selector = 0x1b020012;
        public static final int jn_common_item_top_normal_color = 0x1b020013;
        public static final int jn_common_item_top_normal_color_night = 0x1b020014;
        public static final int jn_common_item_top_pressed_color = 0x1b020015;
        public static final int jn_common_item_top_pressed_color_night = 0x1b020016;
        public static final int jn_common_item_top_selector = 0x1b020017;
        public static final int jn_common_item_top_selector_night = 0x1b020018;
        public static final int jn_quotation_mystock_arrow_bottom = 0x1b020019;
        public static final int jn_quotation_mystock_arrow_up = 0x1b02001a;
        public static final int keyboard_delete = 0x1b02001b;
        public static final int keyboard_done = 0x1b02001c;
        public static final int keyboard_shift = 0x1b02001d;
        public static final int keyboard_space = 0x1b02001e;
        public static final int list_item_selector = 0x1b02001f;
        public static final int market_hk_bg = 0x1b020020;
        public static final int market_trend_info_dot_shape = 0x1b020021;
        public static final int market_trend_info_item_bg = 0x1b020022;
        public static final int market_trend_publisher = 0x1b020023;
        public static final int market_us_bg = 0x1b020024;
        public static final int my_tab_selector = 0x1b020025;
        public static final int optional_tab_normal = 0x1b020026;
        public static final int optional_tab_selected = 0x1b020027;
        public static final int optional_tab_selector = 0x1b020028;
        public static final int plate_detail_background_drawable = 0x1b020029;
        public static final int plate_detail_background_drawable_night = 0x1b02002a;
        public static final int plate_title_arrow_icon = 0x1b02002b;
        public static final int portfolio_import = 0x1b02002c;
        public static final int portfolio_pop_more = 0x1b02002d;
        public static final int portfolio_popup_area_shape = 0x1b02002e;
        public static final int portfolio_popup_menu_divider_line = 0x1b02002f;
        public static final int quotation_price_ani_green_bak = 0x1b020030;
        public static final int quotation_price_ani_green_bak_night = 0x1b020031;
        public static final int quotation_price_ani_red_bak = 0x1b020032;
        public static final int quotation_price_ani_red_bak_night = 0x1b020033;
        public static final int quote_tab_normal = 0x1b020034;
        public static final int quote_tab_selected = 0x1b020035;
        public static final int quote_tab_selector = 0x1b020036;
        public static final int rect = 0x1b020037;
        public static final int redpoint = 0x1b020038;
        public static final int sd_big_event_bg = 0x1b020039;
        public static final int sd_tool_icon = 0x1b02003a;
        public static final int sd_tool_icon_night = 0x1b02003b;
        public static final int search = 0x1b02003c;
        public static final int share_app_icon = 0x1b02003d;
        public static final int stock_account_notice_icon = 0x1b02003e;
        public static final int stock_account_red_arrow = 0x1b02003f;
        public static final int stock_arrow_right = 0x1b020040;
        public static final int stock_contract_checkbox = 0x1b020041;
        public static final int stock_contract_checkbox_press = 0x1b020042;
        public static final int stock_contract_checkbox_style = 0x1b020043;
        public static final int stock_detail_bottom_alert_with_press = 0x1b020044;
        public static final int stock_detail_bottom_alert_with_press_night = 0x1b020045;
        public static final int stock_detail_bottom_discuss_with_press = 0x1b020046;
        public static final int stock_detail_bottom_discuss_with_press_night = 0x1b020047;
        public static final int stock_detail_bottom_item = 0x1b020048;
        public static final int stock_detail_bottom_item_night = 0x1b020049;
        public static final int stock_detail_bottom_share_with_press = 0x1b02004a;
        public static final int stock_detail_bottom_share_with_press_night = 0x1b02004b;
        public static final int stock_detail_cell_news_bg = 0x1b02004c;
        public static final int stock_detail_cell_news_bg_night = 0x1b02004d;
        public static final int stock_detail_horiz_close = 0x1b02004e;
        public static final int stock_detail_qz_us = 0x1b02004f;
        public static final int stock_detail_qz_us_night = 0x1b020050;
        public static final int stock_detail_vertical_ic_rehab = 0x1b020051;
        public static final int stock_guide_black_button_bg = 0x1b020052;
        public static final int stock_guide_image = 0x1b020053;
        public static final int stock_guide_text = 0x1b020054;
        public static final int stock_guide_white_button_bg = 0x1b020055;
        public static final int stock_keyboard_dark_key_bg = 0x1b020056;
        public static final int stock_keyboard_dark_key_bg_normal = 0x1b020057;
        public static final int stock_keyboard_dark_key_bg_pressed = 0x1b020058;
        public static final int stock_keyboard_default_key_bg = 0x1b020059;
        public static final int stock_keyboard_key_bg_normal = 0x1b02005a;
        public static final int stock_launcher_titlebar_btn_color = 0x1b02005b;
        public static final int stock_more_icon = 0x1b02005c;
        public static final int stock_plate_cell_background_drawable = 0x1b02005d;
        public static final int stock_plate_cell_background_drawable_night = 0x1b02005e;
        public static final int stock_plate_cell_index_item_background_drawable = 0x1b02005f;
        public static final int stock_plate_cell_index_item_background_drawable_night = 0x1b020060;
        public static final int stock_plate_cell_index_pageindicator_select_icon = 0x1b020061;
        public static final int stock_plate_cell_index_pageindicator_unselect_icon = 0x1b020062;
        public static final int stock_plate_cell_market_close_icon = 0x1b020063;
        public static final int stock_plate_indexcell_decline_arrow = 0x1b020064;
        public static final int stock_plate_indexcell_decline_arrow_night = 0x1b020065;
        public static final int stock_plate_indexcell_raise_arrow = 0x1b020066;
        public static final int stock_plate_indexcell_raise_arrow_night = 0x1b020067;
        public static final int stock_portfolio_edit_back = 0x1b020068;
        public static final int stock_portfolio_edit_icon = 0x1b020069;
        public static final int stock_portfolio_edit_icon_pressed = 0x1b02006a;
        public static final int stock_portfolio_edit_selector = 0x1b02006b;
        public static final int stock_portfolio_search_icon = 0x1b02006c;
        public static final int stock_portfolio_search_icon_pressed = 0x1b02006d;
        public static final int stock_portfolio_search_selector = 0x1b02006e;
        public static final int stock_portfolio_theme_moon_selector = 0x1b02006f;
        public static final int stock_portfolio_white_theme_icon = 0x1b020070;
        public static final int stock_portfolio_white_theme_icon_pressed = 0x1b020071;
        public static final int stock_title_back_icon_seletor = 0x1b020072;
        public static final int stock_trade_btn_selector = 0x1b020073;
        public static final int stock_trade_openbtn_selector = 0x1b020074;
        public static final int stockdetail_achievement_green = 0x1b020075;
        public static final int stockdetail_achievement_red = 0x1b020076;
        public static final int stockdetail_assets_popup_area_shape = 0x1b020077;
        public static final int stockdetail_assets_popup_area_shape_night = 0x1b020078;
        /**
         * The gap between a day ID and its night ID is not fixed, because ordering follows the full
         * name. stockdetail_bottom_alert is 0x79, _night is 0x7a, _night_press is 0x7b and _press is
         * 0x7c, so one ID must never be derived from another by adding an offset.
         */
        public static final int stockdetail_bottom_alert = 0x1b020079;
        public static final int stockdetail_bottom_alert_night = 0x1b02007a;
        public static final int stockdetail_bottom_alert_night_press = 0x1b02007b;
        public static final int stockdetail_bottom_alert_press = 0x1b02007c;
        public static final int stockdetail_bottom_discuss = 0x1b02007d;
        public static final int stockdetail_bottom_discuss_night = 0x1b02007e;
        public static final int stockdetail_bottom_discuss_press = 0x1b02007f;
        public static final int stockdetail_bottom_discuss_press_night = 0x1b020080;
        public static final int stockdetail_bottom_share = 0x1b020081;
        public static final int stockdetail_bottom_share_night = 0x1b020082;
        public static final int stockdetail_bottom_share_night_press = 0x1b020083;
        public static final int stockdetail_bottom_share_press = 0x1b020084;
        public static final int stockdetail_btn_option = 0x1b020085;
        public static final int stockdetail_bubble_close = 0x1b020086;
        public static final int stockdetail_bubble_down_arrow = 0x1b020087;
        public static final int stockdetail_bubble_up_arrow = 0x1b020088;
        public static final int stockdetail_bubble_view_bg = 0x1b020089;
        public static final int stockdetail_hs_intro_executives_bak = 0x1b02008a;
        public static final int stockdetail_hs_intro_executives_bak_night = 0x1b02008b;
        public static final int stockdetail_kline_view_horizontal_right_column_border = 0x1b02008c;
        public static final int stockdetail_kline_view_horizontal_right_column_border_night = 0x1b02008d;
        public static final int stockdetail_popup_arrow_up_bg = 0x1b02008e;
        public static final int stockdetail_popup_arrow_up_bg_night = 0x1b02008f;
        public static final int stockdetail_popup_message = 0x1b020090;
        public static final int stockdetail_popup_message_night = 0x1b020091;
        public static final int stockdetail_popup_returnhome = 0x1b020092;
        public static final int stockdetail_popup_returnhome_night = 0x1b020093;
        public static final int stockdetail_titlebar_back = 0x1b020094;
        public static final int stockplate_cell_market_trend_tag_shape_left = 0x1b020095;
        public static final int stockplate_cell_market_trend_tag_shape_right = 0x1b020096;
        public static final int stockplate_index_corner_bg = 0x1b020097;
        public static final int stocktrade_bind = 0x1b020098;
        public static final int stocktrade_jn_common_list_bg = 0x1b020099;
        public static final int stocktrade_open = 0x1b02009a;
        public static final int tab_view_pop_menu_item_bg = 0x1b02009b;
        public static final int tab_view_triangle_normal = 0x1b02009c;
        public static final int tab_view_triangle_selected = 0x1b02009d;
        public static final int titlebar_search_selector = 0x1b02009e;
        public static final int trade_tab_normal = 0x1b02009f;
        /**
         * The low 16 bits give the entry index: 0x1b0200a0 & 0xFFFF is 160, the last of 161 drawables.
         */
        public static final int trade_tab_press = 0x1b0200a0;

        /**
         * Public no-arg constructor with no state; the class serves only as a namespace. Because these
         * values are compile-time constants, they can appear as switch case labels, and callers keep
         * the inlined numbers until rebuilt.
         */
        public drawable() {
        }
    }

    /**
     * Color ids of the resources built from src/main/res: each value is the one its public declaration
     * there (values/stock_public.xml) gives, so the built resource table resolves it.
     */
    public static final class color {
        public static final int chart_avg_dash = 0x7f0a1b00;
        public static final int chart_avg_dash_night = 0x7f0a1b01;
        public static final int chart_candle_grid_night = 0x7f0a1b02;
        public static final int chart_candle_negative_night = 0x7f0a1b03;
        public static final int chart_candle_positive_night = 0x7f0a1b04;
        public static final int chart_cross_line_color = 0x7f0a1b05;
        public static final int chart_cross_line_color_night = 0x7f0a1b06;
        public static final int chart_kline_right_column_selected_color = 0x7f0a1b07;
        public static final int chart_kline_right_column_selected_color_night = 0x7f0a1b08;
        public static final int chart_kline_right_column_unselected_color = 0x7f0a1b09;
        public static final int chart_kline_right_column_unselected_color_night = 0x7f0a1b0a;
        public static final int chart_latest_price_line_day = 0x7f0a1b0b;
        public static final int chart_latest_price_line_night = 0x7f0a1b0c;
        public static final int chart_minute_line_color = 0x7f0a1b0d;
        public static final int chart_minute_line_color_night = 0x7f0a1b0e;
        public static final int chart_minute_line_fitter = 0x7f0a1b0f;
        public static final int chart_minute_line_fitter_night = 0x7f0a1b10;
        public static final int chart_rehab_color_night = 0x7f0a1b11;
        public static final int chart_scroll_text_box_color = 0x7f0a1b12;
        public static final int chart_scroll_text_box_color_night = 0x7f0a1b13;
        public static final int chart_scroll_text_color = 0x7f0a1b14;
        public static final int chart_scroll_text_color_night = 0x7f0a1b15;
        public static final int chart_tip_negative_night = 0x7f0a1b16;
        public static final int chart_tip_positive_night = 0x7f0a1b17;
        public static final int color_stockdetail_achievement_green = 0x7f0a1b18;
        public static final int color_stockdetail_achievement_green_night = 0x7f0a1b19;
        public static final int color_stockdetail_achievement_red = 0x7f0a1b1a;
        public static final int color_stockdetail_achievement_red_night = 0x7f0a1b1b;
        public static final int color_stockdetail_achievement_zero = 0x7f0a1b1c;
        public static final int jn_common_center_title_bar_color = 0x7f0a1b1d;
        public static final int jn_common_container_color = 0x7f0a1b1e;
        public static final int jn_common_white_color = 0x7f0a1b1f;
        public static final int jn_graphic_kline_right_column_text_color = 0x7f0a1b20;
        public static final int jn_stockdetail_achievement_state_text_color_green = 0x7f0a1b21;
        public static final int jn_stockdetail_achievement_state_text_color_red = 0x7f0a1b22;
        public static final int jn_stockdetail_alert_body_inside_line_color = 0x7f0a1b23;
        public static final int jn_stockdetail_cash_divide_line_color = 0x7f0a1b24;
        public static final int jn_stockdetail_cash_divide_line_color_night = 0x7f0a1b25;
        public static final int jn_stockdetail_common_background_color = 0x7f0a1b26;
        public static final int jn_stockdetail_common_background_white_color = 0x7f0a1b27;
        public static final int jn_stockdetail_divide_handicap_color_night = 0x7f0a1b28;
        public static final int jn_stockdetail_dividend_background_color = 0x7f0a1b29;
        public static final int jn_stockdetail_dividend_title_color = 0x7f0a1b2a;
        public static final int jn_stockdetail_dividend_title_text_color = 0x7f0a1b2b;
        public static final int jn_stockdetail_finance_body_text_color = 0x7f0a1b2c;
        public static final int jn_stockdetail_finance_body_text_color_night = 0x7f0a1b2d;
        public static final int jn_stockdetail_handicap_text_color_night = 0x7f0a1b2e;
        public static final int jn_stockdetail_indexfund_code_color = 0x7f0a1b2f;
        public static final int jn_stockdetail_indexfund_date_color = 0x7f0a1b30;
        public static final int jn_stockdetail_indexfund_moretext_color = 0x7f0a1b31;
        public static final int jn_stockdetail_indexfund_name_color = 0x7f0a1b32;
        public static final int jn_stockdetail_indexfund_price_color = 0x7f0a1b33;
        public static final int jn_stockdetail_info_background_color = 0x7f0a1b34;
        public static final int jn_stockdetail_info_value_text_color = 0x7f0a1b35;
        public static final int jn_stockdetail_info_value_text_color_night = 0x7f0a1b36;
        public static final int jn_stockdetail_intro_name_text_color = 0x7f0a1b37;
        public static final int jn_stockdetail_intro_normal_value_text_color = 0x7f0a1b38;
        public static final int jn_stockdetail_intro_plate_name_text_color = 0x7f0a1b39;
        public static final int jn_stockdetail_intro_split_line_color = 0x7f0a1b3a;
        public static final int jn_stockdetail_intro_title_more_color = 0x7f0a1b3b;
        public static final int jn_stockdetail_intro_title_text_color = 0x7f0a1b3c;
        public static final int jn_stockdetail_news_background_color = 0x7f0a1b3d;
        public static final int jn_stockdetail_news_background_color_night = 0x7f0a1b3e;
        public static final int jn_stockdetail_news_background_pressed_color = 0x7f0a1b3f;
        public static final int jn_stockdetail_news_line_color = 0x7f0a1b40;
        public static final int jn_stockdetail_news_title_text_color = 0x7f0a1b41;
        public static final int jn_stockdetail_news_value_text_color = 0x7f0a1b42;
        public static final int jn_stockdetail_quotation_ani_end_color = 0x7f0a1b43;
        public static final int jn_stockdetail_quotation_ani_green_bak = 0x7f0a1b44;
        public static final int jn_stockdetail_quotation_ani_green_center_color = 0x7f0a1b45;
        public static final int jn_stockdetail_quotation_ani_red_bak = 0x7f0a1b46;
        public static final int jn_stockdetail_quotation_ani_red_center_color = 0x7f0a1b47;
        public static final int jn_stockdetail_quotezone_displayTitle_color = 0x7f0a1b48;
        public static final int jn_stockdetail_quotezone_displayvalue_color = 0x7f0a1b49;
        public static final int jn_stockdetail_quotezone_top_background_gray_color = 0x7f0a1b4a;
        public static final int jn_stockdetail_quotezone_top_background_green_color = 0x7f0a1b4b;
        public static final int jn_stockdetail_quotezone_top_background_red_color = 0x7f0a1b4c;
        public static final int jn_stockdetail_qz_bak_color = 0x7f0a1b4d;
        public static final int jn_stockdetail_sharetiming_bak_color = 0x7f0a1b4e;
        public static final int jn_stockdetail_tabview_button_color = 0x7f0a1b4f;
        public static final int jn_stockdetail_tabview_button_color_night = 0x7f0a1b50;
        public static final int jn_stockdetail_tabview_button_normal_color = 0x7f0a1b51;
        public static final int jn_stockdetail_tabview_button_selected_color = 0x7f0a1b52;
        public static final int jn_stockdetail_title_nav_subtilte_green_color = 0x7f0a1b53;
        public static final int jn_stockdetail_title_nav_subtilte_red_color = 0x7f0a1b54;
        public static final int jn_stockdetail_titlebar_h_stockname_text_color = 0x7f0a1b55;
        public static final int market_chart_minute_line_color_night = 0x7f0a1b56;
        public static final int market_trend_shadow_color = 0x7f0a1b57;
        public static final int market_trend_tag_color = 0x7f0a1b58;
        public static final int mt_detail_declaration_text_night = 0x7f0a1b59;
        public static final int mt_dot_night = 0x7f0a1b5a;
        public static final int portfolio_edit_titlebar_bg_color = 0x7f0a1b5b;
        public static final int qzone_cell_name_color = 0x7f0a1b5c;
        public static final int qzone_cell_value_color = 0x7f0a1b5d;
        public static final int stock_default_bg = 0x7f0a1b5e;
        public static final int stock_detail_cell_achievement_chart_histogram_color = 0x7f0a1b5f;
        public static final int stock_detail_cell_achievement_chart_line_color = 0x7f0a1b60;
        public static final int stock_detail_cell_achievement_chart_line_zero_color = 0x7f0a1b61;
        public static final int stock_detail_cell_achievement_chart_text_background_color = 0x7f0a1b62;
        public static final int stock_detail_cell_achievement_chart_text_color = 0x7f0a1b63;
        public static final int stock_detail_cell_achievement_chart_text_growstate_color = 0x7f0a1b64;
        public static final int stock_detail_cell_constituent_source_color = 0x7f0a1b65;
        public static final int stock_detail_cell_constituent_title_color = 0x7f0a1b66;
        public static final int stock_detail_cell_empty_circle_color = 0x7f0a1b67;
        public static final int stock_detail_cell_empty_text_color = 0x7f0a1b68;
        public static final int stock_detail_cell_pie_chart_cicle_arc1_color = 0x7f0a1b69;
        public static final int stock_detail_cell_pie_chart_cicle_arc2_color = 0x7f0a1b6a;
        public static final int stock_detail_cell_pie_chart_cicle_arc3_color = 0x7f0a1b6b;
        public static final int stock_detail_cell_pie_chart_cicle_arc4_color = 0x7f0a1b6c;
        public static final int stock_detail_cell_pie_chart_cicle_text_color = 0x7f0a1b6d;
        public static final int stock_detail_cell_pie_chart_cicle_text_color_night = 0x7f0a1b6e;
        public static final int stock_launcher_title_btn_clicked = 0x7f0a1b6f;
        public static final int stock_launcher_title_btn_normal = 0x7f0a1b70;
        public static final int stock_plate_cell_area_background_color = 0x7f0a1b71;
        public static final int stock_plate_cell_decline_color = 0x7f0a1b72;
        public static final int stock_plate_cell_flat_color = 0x7f0a1b73;
        public static final int stock_plate_cell_hk_pull_refresh = 0x7f0a1b74;
        public static final int stock_plate_cell_line_color = 0x7f0a1b75;
        public static final int stock_plate_cell_plate_default_bg_color = 0x7f0a1b76;
        public static final int stock_plate_cell_plate_default_line_color = 0x7f0a1b77;
        public static final int stock_plate_cell_raise_color = 0x7f0a1b78;
        public static final int stock_plate_cell_text_color = 0x7f0a1b79;
        public static final int stock_plate_market_trend_grid_color = 0x7f0a1b7a;
        public static final int stock_portfolio_tab_text = 0x7f0a1b7b;
        public static final int stock_portfolio_tab_text_seleted = 0x7f0a1b7c;
        public static final int stock_switch_normal_text_color = 0x7f0a1b7d;
        public static final int stock_switch_select_text_color = 0x7f0a1b7e;
        public static final int stockdetail_bottom_tab_text_color = 0x7f0a1b7f;
        public static final int ic_stock_tab_text_color = 0x7f0a1b80;
        public static final int main_titlebar_background = 0x7f0a1b81;
        public static final int stock_plate_page_background_color = 0x7f0a1b82;
        public static final int stock_portfolio_background = 0x7f0a1b83;
        public static final int stock_portfolio_titlebar_slip_line = 0x7f0a1b84;
        public static final int stock_widgetgroup_top_line_bg_color = 0x7f0a1b85;
        public static final int transparent = 0x7f0a1b86;
        public static final int stock_plate_cell_area_text_color = 0x7f0a1b87;
        public static final int stock_plate_cell_background_color = 0x7f0a1b88;
        public static final int stock_plate_cell_code_color = 0x7f0a1b89;
        public static final int stock_plate_cell_press_background_color = 0x7f0a1b8a;

        public color() {
        }
    }

    /**
     * Id ids of the resources built from src/main/res: each value is the one its public declaration
     * there (values/stock_public.xml) gives, so the built resource table resolves it.
     */
    public static final class id {
        public static final int abnormal_description = 0x7f061b00;
        public static final int achievement_line = 0x7f061b01;
        public static final int achievement_loading = 0x7f061b02;
        public static final int achievement_state = 0x7f061b03;
        public static final int achievement_title = 0x7f061b04;
        public static final int achievement_view_container = 0x7f061b05;
        public static final int adbannerview = 0x7f061b06;
        public static final int adbannerview_trade = 0x7f061b07;
        public static final int agree_check = 0x7f061b08;
        public static final int agree_text = 0x7f061b09;
        public static final int alphabet_box = 0x7f061b0a;
        public static final int an_bottom_line = 0x7f061b0b;
        public static final int ant_plate_item_change_ratio = 0x7f061b0c;
        public static final int ant_plate_item_change_ratio_percent = 0x7f061b0d;
        public static final int ant_plate_item_name = 0x7f061b0e;
        public static final int ant_plate_item_title = 0x7f061b0f;
        public static final int arrow_icon = 0x7f061b10;
        public static final int back_btn = 0x7f061b11;
        public static final int big_event_animate_bg = 0x7f061b12;
        public static final int big_event_bulb = 0x7f061b13;
        public static final int big_event_delete = 0x7f061b14;
        public static final int big_event_title = 0x7f061b15;
        public static final int bottom_line = 0x7f061b16;
        public static final int btn_agree = 0x7f061b17;
        public static final int btn_outside = 0x7f061b18;
        public static final int cash_bottom_line = 0x7f061b19;
        public static final int cash_view_canvas = 0x7f061b1a;
        public static final int cash_view_container = 0x7f061b1b;
        public static final int cash_view_loading = 0x7f061b1c;
        public static final int clickable_panel = 0x7f061b1d;
        public static final int com_info_container = 0x7f061b1e;
        public static final int constituent_company_name = 0x7f061b1f;
        public static final int constituent_container = 0x7f061b20;
        public static final int constituent_layout = 0x7f061b21;
        public static final int constituent_loading = 0x7f061b22;
        public static final int constituent_more_txt = 0x7f061b23;
        public static final int constituent_nomore = 0x7f061b24;
        public static final int constituent_stock_code = 0x7f061b25;
        public static final int constituent_stock_price = 0x7f061b26;
        public static final int constituent_stock_price_change = 0x7f061b27;
        public static final int constituent_view_line = 0x7f061b28;
        public static final int content_box = 0x7f061b29;
        public static final int declaration_one = 0x7f061b2a;
        public static final int default_bg_container = 0x7f061b2b;
        public static final int default_bg_view = 0x7f061b2c;
        public static final int des = 0x7f061b2d;
        public static final int digit_box = 0x7f061b2e;
        public static final int discuss_red_num = 0x7f061b2f;
        public static final int dismiss = 0x7f061b30;
        public static final int dividend_container = 0x7f061b31;
        public static final int empty_line = 0x7f061b32;
        public static final int equity_change = 0x7f061b33;
        public static final int equity_change_title = 0x7f061b34;
        public static final int equity_data_container = 0x7f061b35;
        public static final int equity_data_container_title = 0x7f061b36;
        public static final int equity_date = 0x7f061b37;
        public static final int equity_date_title = 0x7f061b38;
        public static final int equity_holder = 0x7f061b39;
        public static final int equity_holder_title = 0x7f061b3a;
        public static final int equity_line = 0x7f061b3b;
        public static final int equity_loading = 0x7f061b3c;
        public static final int equity_view_container = 0x7f061b3d;
        public static final int expandablelistview = 0x7f061b3e;
        public static final int finance_assetLiability = 0x7f061b3f;
        public static final int finance_assetLiability_text = 0x7f061b40;
        public static final int finance_cashflow = 0x7f061b41;
        public static final int finance_cashflow_text = 0x7f061b42;
        public static final int finance_cashflow_title_text = 0x7f061b43;
        public static final int finance_keyindex = 0x7f061b44;
        public static final int finance_keyindex_text = 0x7f061b45;
        public static final int finance_keyindex_title_text = 0x7f061b46;
        public static final int finance_loading = 0x7f061b47;
        public static final int finance_minute_report = 0x7f061b48;
        public static final int finance_profit = 0x7f061b49;
        public static final int finance_profit_text = 0x7f061b4a;
        public static final int finance_profit_title_text = 0x7f061b4b;
        public static final int finance_title_text = 0x7f061b4c;
        public static final int finance_view_container = 0x7f061b4d;
        public static final int fix_title_line = 0x7f061b4e;
        public static final int fund_code = 0x7f061b4f;
        public static final int fund_date = 0x7f061b50;
        public static final int fund_fix_title = 0x7f061b51;
        public static final int fund_item_layout = 0x7f061b52;
        public static final int fund_line = 0x7f061b53;
        public static final int fund_loading = 0x7f061b54;
        public static final int fund_more_tx = 0x7f061b55;
        public static final int fund_name = 0x7f061b56;
        public static final int fund_price = 0x7f061b57;
        public static final int fund_priceChange = 0x7f061b58;
        public static final int fund_view_container = 0x7f061b59;
        public static final int gonggao_line = 0x7f061b5a;
        public static final int gonggao_loading = 0x7f061b5b;
        public static final int gonggao_more_txt = 0x7f061b5c;
        public static final int gonggao_nomore = 0x7f061b5d;
        public static final int gonggao_source = 0x7f061b5e;
        public static final int gonggao_time = 0x7f061b5f;
        public static final int gonggao_title = 0x7f061b60;
        public static final int gonggao_view_container = 0x7f061b61;
        public static final int gonggao_view_layout = 0x7f061b62;
        public static final int grid_view = 0x7f061b63;
        public static final int group_view_container = 0x7f061b64;
        public static final int h5_container_root = 0x7f061b65;
        public static final int history_box = 0x7f061b66;
        public static final int history_list = 0x7f061b67;
        public static final int horizonal_pull_down = 0x7f061b68;
        public static final int horizontal_graphics_finish = 0x7f061b69;
        public static final int horizontal_graphics_quotezone_stockname = 0x7f061b6a;
        public static final int horizontal_ma_legend = 0x7f061b6b;
        public static final int horizontal_pair_lable = 0x7f061b6c;
        public static final int horizontal_pair_lable_tip = 0x7f061b6d;
        public static final int horizontal_pair_value = 0x7f061b6e;
        public static final int horizontal_region2_title = 0x7f061b6f;
        public static final int horizontal_split_line_view = 0x7f061b70;
        public static final int img_alert = 0x7f061b71;
        public static final int img_option = 0x7f061b72;
        public static final int img_question = 0x7f061b73;
        public static final int img_share = 0x7f061b74;
        public static final int important_news_company = 0x7f061b75;
        public static final int important_news_layout = 0x7f061b76;
        public static final int important_news_loading = 0x7f061b77;
        public static final int important_news_more_txt = 0x7f061b78;
        public static final int important_news_nomore = 0x7f061b79;
        public static final int important_news_time = 0x7f061b7a;
        public static final int important_news_title = 0x7f061b7b;
        public static final int important_news_view_line = 0x7f061b7c;
        public static final int importantnews_view_container = 0x7f061b7d;
        public static final int index_desc_root_container = 0x7f061b7e;
        public static final int index_desc_tips = 0x7f061b7f;
        public static final int index_info_container = 0x7f061b80;
        public static final int index_info_layout = 0x7f061b81;
        public static final int index_info_loading = 0x7f061b82;
        public static final int index_item_arrow = 0x7f061b83;
        public static final int index_item_change_percent = 0x7f061b84;
        public static final int index_item_change_point = 0x7f061b85;
        public static final int index_item_layout = 0x7f061b86;
        public static final int index_item_name = 0x7f061b87;
        public static final int index_item_point = 0x7f061b88;
        public static final int index_root_container = 0x7f061b89;
        public static final int indicatorview = 0x7f061b8a;
        public static final int item_0 = 0x7f061b8b;
        public static final int item_1 = 0x7f061b8c;
        public static final int item_2 = 0x7f061b8d;
        public static final int item_3 = 0x7f061b8e;
        public static final int keyboard_view = 0x7f061b8f;
        public static final int line = 0x7f061b90;
        public static final int line_1 = 0x7f061b91;
        public static final int line_2 = 0x7f061b92;
        public static final int line_3 = 0x7f061b93;
        public static final int line_4 = 0x7f061b94;
        public static final int line_down = 0x7f061b95;
        public static final int linearlayout_container = 0x7f061b96;
        public static final int loading_container = 0x7f061b97;
        public static final int loading_title = 0x7f061b98;
        public static final int loadingview = 0x7f061b99;
        public static final int market_trend_detail_container = 0x7f061b9a;
        public static final int market_trend_root_container = 0x7f061b9b;
        public static final int middleware_child_empty_container = 0x7f061b9c;
        public static final int middleware_group_empty_container = 0x7f061b9d;
        public static final int new_stockdetails_graphics_five_days_timesharing_canvas = 0x7f061b9e;
        public static final int new_stockdetails_graphics_five_days_timesharing_splash_canvas = 0x7f061b9f;
        public static final int new_stockdetails_graphics_fivedays_timesharing_horizontal_canvas = 0x7f061ba0;
        public static final int new_stockdetails_graphics_fivedays_timesharing_horizontal_splash_canvas = 0x7f061ba1;
        public static final int new_stockdetails_graphics_kline_canvas = 0x7f061ba2;
        public static final int new_stockdetails_graphics_timesharing_canvas = 0x7f061ba3;
        public static final int new_stockdetails_graphics_timesharing_horizontal_canvas = 0x7f061ba4;
        public static final int new_stockdetails_graphics_timesharing_horizontal_splash_canvas = 0x7f061ba5;
        public static final int new_stockdetails_graphics_timesharing_splash_canvas = 0x7f061ba6;
        public static final int news_bottom_line = 0x7f061ba7;
        public static final int padding_container = 0x7f061ba8;
        public static final int plate_center_container = 0x7f061ba9;
        public static final int plate_left_container = 0x7f061baa;
        public static final int plate_name = 0x7f061bab;
        public static final int plate_percent = 0x7f061bac;
        public static final int plate_right_container = 0x7f061bad;
        public static final int plate_root_container = 0x7f061bae;
        public static final int plate_vertical_Right_line_view = 0x7f061baf;
        public static final int plate_vertical_left_line_view = 0x7f061bb0;
        public static final int popupview_container = 0x7f061bb1;
        public static final int portfolo_main_tablayout_view = 0x7f061bb2;
        public static final int price_change_percent = 0x7f061bb3;
        public static final int pullrefreshview = 0x7f061bb4;
        public static final int qf_trade_btn_layout = 0x7f061bb5;
        public static final int ranking_container = 0x7f061bb6;
        public static final int ranking_root_container = 0x7f061bb7;
        public static final int red_point = 0x7f06005e;
        public static final int red_point_container = 0x7f061bb8;
        public static final int refresh_layout = 0x7f061bb9;
        public static final int rehab_button = 0x7f061bba;
        public static final int scroll_view = 0x7f061bbb;
        public static final int scrollview = 0x7f061bbc;
        public static final int sd_hs_info_content = 0x7f061bbd;
        public static final int sd_hs_info_loading = 0x7f061bbe;
        public static final int sd_hs_layout = 0x7f061bbf;
        public static final int sd_hsintro_data_content_flag = 0x7f061bc0;
        public static final int sd_penning_groupbar_btn_btn = 0x7f061bc1;
        public static final int sd_penning_groupbar_btn_line = 0x7f061bc2;
        public static final int search_bar = 0x7f061bc3;
        public static final int search_list = 0x7f061bc4;
        public static final int second_layout = 0x7f061bc5;
        public static final int single_card_container = 0x7f061bc6;
        public static final int single_card_line = 0x7f061bc7;
        public static final int single_card_title = 0x7f061bc8;
        public static final int split_view = 0x7f061bc9;
        public static final int stick_view = 0x7f061bca;
        public static final int stockGraphicsAchievementView = 0x7f061bcb;
        public static final int stock_add = 0x7f061bcc;
        public static final int stock_area = 0x7f061bcd;
        public static final int stock_bottom_bar = 0x7f061bce;
        public static final int stock_code = 0x7f061bcf;
        public static final int stock_common_titlebar_edit = 0x7f061bd0;
        public static final int stock_common_titlebar_search = 0x7f061bd1;
        public static final int stock_common_titlebar_theme = 0x7f061bd2;
        public static final int stock_condition_increase_num = 0x7f061bd3;
        public static final int stock_condition_price_tv = 0x7f061bd4;
        public static final int stock_condition_status = 0x7f061bd5;
        public static final int stock_condition_time = 0x7f061bd6;
        public static final int stock_condition_trade_num = 0x7f061bd7;
        public static final int stock_condition_trade_num_title = 0x7f061bd8;
        public static final int stock_des = 0x7f061bd9;
        public static final int stock_detail_info_view = 0x7f061bda;
        public static final int stock_detail_navi_bar = 0x7f061bdb;
        public static final int stock_detail_titlebar_container = 0x7f061bdc;
        public static final int stock_launcher_title_q_btn = 0x7f061bdd;
        public static final int stock_launcher_title_t_btn = 0x7f061bde;
        public static final int stock_logo = 0x7f061bdf;
        public static final int stock_market_logo = 0x7f061be0;
        public static final int stock_name = 0x7f061be1;
        public static final int stock_percent = 0x7f061be2;
        public static final int stock_portfolio_edit_back_icon = 0x7f061be3;
        public static final int stock_price = 0x7f061be4;
        public static final int stock_quotation_container_expand = 0x7f061be5;
        public static final int stock_quotation_container_up_down = 0x7f061be6;
        public static final int stock_quotation_container_up_top = 0x7f061be7;
        public static final int stock_qz_us = 0x7f061be8;
        public static final int stock_qz_us_increase_num = 0x7f061be9;
        public static final int stock_qz_us_increase_rate = 0x7f061bea;
        public static final int stock_qz_us_prive = 0x7f061beb;
        public static final int stock_qz_us_time = 0x7f061bec;
        public static final int stock_qz_us_title = 0x7f061bed;
        public static final int stock_show_code = 0x7f061bee;
        public static final int stock_title = 0x7f061bef;
        public static final int stock_titlebar_layout = 0x7f061bf0;
        public static final int stock_titlebar_text = 0x7f061bf1;
        public static final int stock_trade_account_progress = 0x7f061bf2;
        public static final int stockdetail_big_event_container = 0x7f061bf3;
        public static final int stockdetail_kline_view_horizontal_divider = 0x7f061bf4;
        public static final int stockdetail_kline_view_horizontal_index = 0x7f061bf5;
        public static final int stockdetail_kline_view_horizontal_index_text = 0x7f061bf6;
        public static final int stockdetail_kline_view_horizontal_rehab_before = 0x7f061bf7;
        public static final int stockdetail_kline_view_horizontal_rehab_no = 0x7f061bf8;
        public static final int stockdetail_main_layout = 0x7f061bf9;
        public static final int stockdetail_nav_state = 0x7f061bfa;
        public static final int stockdetail_nav_stockname = 0x7f061bfb;
        public static final int stockdetail_penning_group_panel = 0x7f061bfc;
        public static final int stockdetail_qz = 0x7f061bfd;
        public static final int stockdetail_qzone_container = 0x7f061bfe;
        public static final int stockdetail_text1 = 0x7f061bff;
        public static final int stockdetail_text2 = 0x7f061c00;
        public static final int stockdetail_text3 = 0x7f061c01;
        public static final int stockdetails_data_loading = 0x7f061c02;
        public static final int stockdetails_dividend_comment = 0x7f061c03;
        public static final int stockdetails_dividend_comment_item = 0x7f061c04;
        public static final int stockdetails_dividend_date = 0x7f061c05;
        public static final int stockdetails_dividend_date_item = 0x7f061c06;
        public static final int stockdetails_dividend_header = 0x7f061c07;
        public static final int stockdetails_dividend_item = 0x7f061c08;
        public static final int stockdetails_dividend_loading = 0x7f061c09;
        public static final int stockdetails_graphics_horizontal_day_kline_left = 0x7f061c0a;
        public static final int stockdetails_graphics_horizontal_day_kline_right = 0x7f061c0b;
        public static final int stockdetails_page_expandableListview = 0x7f061c0c;
        public static final int stockdetails_ziliao_layout = 0x7f061c0d;
        public static final int stockplate_cell_ant_plate_item_left = 0x7f061c0e;
        public static final int stockplate_cell_ant_plate_item_right = 0x7f061c0f;
        public static final int stockplate_cell_timesharing_loading_view = 0x7f061c10;
        public static final int stockplate_cell_timesharing_no_data_view = 0x7f061c11;
        public static final int stockplate_cell_timesharing_view = 0x7f061c12;
        public static final int tab_pop_menu_container = 0x7f061c13;
        public static final int tablayout_item_selection_view = 0x7f061c14;
        public static final int tablayout_item_title_tv = 0x7f061c15;
        public static final int text = 0x7f061c16;
        public static final int text_alert = 0x7f061c17;
        public static final int text_option = 0x7f061c18;
        public static final int text_question = 0x7f061c19;
        public static final int text_share = 0x7f061c1a;
        public static final int third_layout = 0x7f061c1b;
        public static final int time = 0x7f061c1c;
        public static final int title = 0x7f060065;
        public static final int title_arrow = 0x7f061c1d;
        public static final int title_bar = 0x7f061c1e;
        public static final int title_container = 0x7f061c1f;
        public static final int title_content = 0x7f061c20;
        public static final int title_root_container = 0x7f061c21;
        public static final int toolbox_arrow = 0x7f061c22;
        public static final int toolbox_container = 0x7f061c23;
        public static final int toolbox_content_container = 0x7f061c24;
        public static final int toolbox_loading = 0x7f061c25;
        public static final int toolbox_tile = 0x7f061c26;
        public static final int toolbox_title_container = 0x7f061c27;
        public static final int top_line = 0x7f061c28;
        public static final int trade_container = 0x7f061c29;
        public static final int tv_trade = 0x7f061c2a;
        public static final int view_alert = 0x7f061c2b;
        public static final int view_more_container = 0x7f061c2c;
        public static final int view_option = 0x7f061c2d;
        public static final int view_question = 0x7f061c2e;
        public static final int view_share = 0x7f061c2f;
        public static final int viewpager = 0x7f061c30;
        public static final int yanbao_layout = 0x7f061c31;
        public static final int yanbao_line = 0x7f061c32;
        public static final int yanbao_loading = 0x7f061c33;
        public static final int yanbao_more_tx = 0x7f061c34;
        public static final int yanbao_nomore = 0x7f061c35;
        public static final int yanbao_source = 0x7f061c36;
        public static final int yanbao_time = 0x7f061c37;
        public static final int yanbao_title = 0x7f061c38;
        public static final int yanbao_view_container = 0x7f061c39;
        public static final int yb_bottom_line = 0x7f061c3a;
        public static final int community_tab_text = 0x7f061c3b;
        public static final int img = 0x7f061c3c;
        public static final int main_activity_root_view = 0x7f061c3d;
        public static final int pop_list = 0x7f061c3e;
        public static final int popup_arrow = 0x7f061c3f;
        public static final int portfolo_main_activity = 0x7f061c40;
        public static final int portfolo_main_viewpager_view = 0x7f061c41;
        public static final int split_line = 0x7f061c42;
        public static final int stock_container = 0x7f061c43;
        public static final int stock_launcher_title_bar = 0x7f061c44;
        public static final int stock_launcher_view = 0x7f061c45;
        public static final int stock_tab_icon = 0x7f061c46;
        public static final int stock_widgetgroup_bg_view = 0x7f061c47;
        public static final int stock_widgetgroup_top_line_bg_view = 0x7f061c48;
        public static final int tab_box = 0x7f061c49;
        public static final int title_bar_slip_line = 0x7f061c4a;

        public id() {
        }
    }

    /**
     * Layout ids of the resources built from src/main/res: each value is the one its public declaration
     * there (values/stock_public.xml) gives, so the built resource table resolves it.
     */
    public static final class layout {
        public static final int chance_fragment = 0x7f031b00;
        public static final int common_center_title_bar = 0x7f031b01;
        public static final int fragment_plate_container_layout = 0x7f031b02;
        public static final int market_trend_detail_activity = 0x7f031b03;
        public static final int market_trend_detail_declaration = 0x7f031b04;
        public static final int market_trend_info_socket_item = 0x7f031b05;
        public static final int sd_child_empty_layout = 0x7f031b06;
        public static final int sd_group_empty_layout = 0x7f031b07;
        public static final int search = 0x7f031b08;
        public static final int stock_account_list_activity = 0x7f031b09;
        public static final int stock_common_titlebar = 0x7f031b0a;
        public static final int stock_contract_popup_window = 0x7f031b0b;
        public static final int stock_keyboard_view = 0x7f031b0c;
        public static final int stock_plate_plate_child_loading_item_view = 0x7f031b0d;
        public static final int stock_plate_plate_child_loading_view = 0x7f031b0e;
        public static final int stock_search_history_clear = 0x7f031b0f;
        public static final int stock_search_item = 0x7f031b10;
        public static final int stockdetail_achievement_view = 0x7f031b11;
        public static final int stockdetail_activity_layout = 0x7f031b12;
        public static final int stockdetail_activity_layout_horizontal = 0x7f031b13;
        public static final int stockdetail_big_event_view = 0x7f031b14;
        public static final int stockdetail_bottombar = 0x7f031b15;
        public static final int stockdetail_button_view = 0x7f031b16;
        public static final int stockdetail_cash_view = 0x7f031b17;
        public static final int stockdetail_com_info_view = 0x7f031b18;
        public static final int stockdetail_constituent_view = 0x7f031b19;
        public static final int stockdetail_dividend_view = 0x7f031b1a;
        public static final int stockdetail_equity_view = 0x7f031b1b;
        public static final int stockdetail_finance_view = 0x7f031b1c;
        public static final int stockdetail_five_days_timesharing_view = 0x7f031b1d;
        public static final int stockdetail_fivedays_timesharing_horizontal_view = 0x7f031b1e;
        public static final int stockdetail_gonggao_view = 0x7f031b1f;
        public static final int stockdetail_horizontal_pair = 0x7f031b20;
        public static final int stockdetail_horizontal_qzone_container_view = 0x7f031b21;
        public static final int stockdetail_hs_intro_column_normal_item = 0x7f031b22;
        public static final int stockdetail_hs_intro_column_normal_item_optimize = 0x7f031b23;
        public static final int stockdetail_hs_intro_column_tile_item = 0x7f031b24;
        public static final int stockdetail_hs_intro_view = 0x7f031b25;
        public static final int stockdetail_importantnews_view = 0x7f031b26;
        public static final int stockdetail_index_info_view = 0x7f031b27;
        public static final int stockdetail_indexfund_view = 0x7f031b28;
        public static final int stockdetail_info_layout = 0x7f031b29;
        public static final int stockdetail_info_layout_big = 0x7f031b2a;
        public static final int stockdetail_kline_view = 0x7f031b2b;
        public static final int stockdetail_kline_view_horizontal = 0x7f031b2c;
        public static final int stockdetail_kline_view_horizontal_index = 0x7f031b2d;
        public static final int stockdetail_kline_view_horizontal_right_column = 0x7f031b2e;
        public static final int stockdetail_navigation_bar_view = 0x7f031b2f;
        public static final int stockdetail_qzone_container_view = 0x7f031b30;
        public static final int stockdetail_smart_quoto_horizontal_pair = 0x7f031b31;
        public static final int stockdetail_smart_quoto_horizontal_pair_big = 0x7f031b32;
        public static final int stockdetail_smart_quoto_vertical_pair = 0x7f031b33;
        public static final int stockdetail_smart_quoto_vertical_pair_big = 0x7f031b34;
        public static final int stockdetail_timesharing_horizontal_view = 0x7f031b35;
        public static final int stockdetail_timesharing_view = 0x7f031b36;
        public static final int stockdetail_yanbao_view = 0x7f031b37;
        public static final int stockplate_cell_ant_plate_view = 0x7f031b38;
        public static final int stockplate_cell_default_view_layout = 0x7f031b39;
        public static final int stockplate_cell_index_desc_view = 0x7f031b3a;
        public static final int stockplate_cell_index_item_view = 0x7f031b3b;
        public static final int stockplate_cell_index_view = 0x7f031b3c;
        public static final int stockplate_cell_market_trend_info_view = 0x7f031b3d;
        public static final int stockplate_cell_plate_item_view = 0x7f031b3e;
        public static final int stockplate_cell_plate_view = 0x7f031b3f;
        public static final int stockplate_cell_ranking_view = 0x7f031b40;
        public static final int stockplate_cell_timesharing = 0x7f031b41;
        public static final int stockplate_cell_title_view = 0x7f031b42;
        public static final int stockplate_cell_toolbox_view = 0x7f031b43;
        public static final int stockplate_home_view = 0x7f031b44;
        public static final int tab_pop_menu_item = 0x7f031b45;
        public static final int tablayout_item_view = 0x7f031b46;
        public static final int trade_h5_fragment = 0x7f031b47;
        public static final int transformer_group_button = 0x7f031b48;
        public static final int transformer_group_view = 0x7f031b49;
        public static final int main_tab_item = 0x7f031b4a;
        public static final int portfolio_popup_menu_layout = 0x7f031b4b;
        public static final int stock_launcher_layout = 0x7f031b4c;
        public static final int stock_main_activity = 0x7f031b4d;
        public static final int stock_portfolio_activity = 0x7f031b4e;
        public static final int stock_tab_view = 0x7f031b4f;
        public static final int trade_fragment = 0x7f031b50;

        public layout() {
        }
    }

    /**
     * String ids of the resources built from src/main/res: each value is the one its public declaration
     * there (values/stock_public.xml) gives, so the built resource table resolves it.
     */
    public static final class string {
        public static final int market_trend = 0x7f081b00;
        public static final int price = 0x7f081b01;
        public static final int sd_discuss_max_num = 0x7f081b02;
        public static final int stock_detail_cell_cashflow_center_text = 0x7f081b03;
        public static final int time = 0x7f081b04;
        public static final int zhangdieer = 0x7f081b05;
        public static final int zhangdieeradd = 0x7f081b06;
        public static final int zhangdiefu = 0x7f081b07;
        public static final int zhangdiefuadd = 0x7f081b08;
        public static final int plate_query_hint = 0x7f081b09;

        public string() {
        }
    }

    /**
     * StockPrice holds the price view's attributes in id order; StockPriceTextView reads them by index.
     */
    public static final class styleable {
        public static final int[] StockPrice = {attr.priceMaxHight, attr.priceMaxWidth, attr.priceValueType};

        public styleable() {
        }
    }
}
