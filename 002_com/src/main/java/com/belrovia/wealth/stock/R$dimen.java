package com.belrovia.wealth.stock;

/**
 * Each constant is a resource ID in the form 0xPPTTEEEE: package byte 0x1b, type byte 0x05 for
 * dimensions, then a 16-bit entry index. The values must match the compiled resource table, so
 * they are regenerated along with it, never edited by hand.
 */
public final class R$dimen {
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
    public R$dimen() {
    }
}
