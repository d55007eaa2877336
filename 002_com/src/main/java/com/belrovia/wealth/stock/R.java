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
}
