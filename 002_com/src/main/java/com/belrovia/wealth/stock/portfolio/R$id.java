package com.belrovia.wealth.stock.portfolio;

/**
 * View IDs. Unlike the other types, values here do not follow name order; adbannerview is one
 * above adbannerview_container. Views must be looked up by name, never by assuming neighbouring
 * values.
 */
public final class R$id {
    public static final int adbannerview = 637927485;
    public static final int adbannerview_container = 637927484;
    public static final int add_stock_item = 637927468;
    /**
     * clickRemove, flingRemove, onDown, onMove and onLongPress hold the five lowest values in this
     * class.
     */
    public static final int clickRemove = 637927424;
    public static final int container_view = 637927452;
    public static final int content_box = 637927469;
    public static final int flingRemove = 637927425;
    public static final int index_change_amount = 637927432;
    public static final int index_change_percent = 637927433;
    /**
     * index_flipper and news_flipper are view IDs. The index_flipper_item and news_flipper_item
     * layouts in R$layout have different numbers and are not interchangeable with these.
     */
    public static final int index_flipper = 637927492;
    public static final int index_name = 637927430;
    public static final int index_price = 637927431;
    public static final int news_flipper = 637927494;
    public static final int news_title = 637927435;
    public static final int onDown = 637927426;
    public static final int onLongPress = 637927428;
    public static final int onMove = 637927427;
    public static final int open_account_text = 637927464;
    public static final int popup_box = 637927460;
    public static final int popview_container = 637927495;
    public static final int popview_item_divider = 637927500;
    public static final int popview_item_image = 637927499;
    public static final int popview_item_layout = 637927497;
    public static final int popview_item_text = 637927498;
    public static final int popview_list = 637927496;
    /**
     * Spelled portflio; lookups must use this exact name.
     */
    public static final int portflio_news_banner = 637927489;
    public static final int portfolio_edit_loading_view = 637927450;
    public static final int portfolio_list_item_lamp = 637927483;
    /**
     * The portfolio_list_item_us entries cover name, code, price, qchange and an ic view. Each is
     * a separate ID and is looked up on its own.
     */
    public static final int portfolio_list_item_us = 637927477;
    public static final int portfolio_list_item_us_code = 637927482;
    public static final int portfolio_list_item_us_ic = 637927480;
    public static final int portfolio_list_item_us_name = 637927481;
    public static final int portfolio_list_item_us_price = 637927479;
    public static final int portfolio_list_item_us_qchange = 637927478;
    public static final int portfolio_listview_header_view = 637927502;
    public static final int portfolio_loading_view = 637927491;
    public static final int shape_id = 637927518;
    public static final int split_view = 637927467;
    public static final int stock_close_btn = 637927465;
    public static final int stock_edit_header_layout = 637927443;
    public static final int stock_edit_slip_line = 637927444;
    public static final int stock_market_tip = 637927504;
    /**
     * Spelled arrowdownn; lookups must use this exact name.
     */
    public static final int stock_market_tip_arrowdownn = 637927505;
    public static final int stock_name_layout = 637927454;
    /**
     * Price and percent each have their own tip, arrow and index_layout IDs; using one set in
     * place of the other targets the wrong view.
     */
    public static final int stock_percent_arrow = 637927511;
    public static final int stock_percent_index_layout = 637927509;
    public static final int stock_placing_portal = 637927436;
    public static final int stock_portfolio_bg_code_view = 637927475;
    public static final int stock_portfolio_bg_container = 637927471;
    public static final int stock_portfolio_bg_name_view = 637927474;
    public static final int stock_portfolio_bg_price_view = 637927473;
    public static final int stock_portfolio_bg_qchange_view = 637927472;
    public static final int stock_portfolio_edit_back_icon = 637927438;
    public static final int stock_portfolio_edit_bottom_layout = 637927445;
    public static final int stock_portfolio_edit_btn = 637927453;
    public static final int stock_portfolio_edit_delete_btn = 637927447;
    public static final int stock_portfolio_edit_drop_btn = 637927449;
    public static final int stock_portfolio_edit_list_header_view_warning = 637927451;
    public static final int stock_portfolio_edit_selectall_btn = 637927446;
    public static final int stock_portfolio_edit_stockcode = 637927456;
    public static final int stock_portfolio_edit_stockcode_tag = 637927457;
    public static final int stock_portfolio_edit_stockname = 637927455;
    public static final int stock_portfolio_edit_top_btn = 637927458;
    public static final int stock_portfolio_edit_warning_btn = 637927459;
    public static final int stock_portfolio_headerview_icon = 637927463;
    public static final int stock_portfolio_jump_item_text = 637927517;
    public static final int stock_portfolio_list_item_empty = 637927476;
    public static final int stock_portfolio_list_view = 637927490;
    public static final int stock_portfolio_main_layout = 637927486;
    public static final int stock_portfolio_news_layout = 637927493;
    public static final int stock_portfolio_operation_jump = 637927513;
    public static final int stock_portfolio_operation_jump_btn = 637927516;
    public static final int stock_portfolio_operation_jump_close = 637927515;
    public static final int stock_portfolio_operation_jump_icon = 637927514;
    public static final int stock_portfolio_operation_layout = 637927501;
    public static final int stock_portfolio_operation_tip_index_layout = 637927503;
    public static final int stock_portfolio_pullrefreshview = 637927488;
    public static final int stock_portfolio_tab_header_slip_view = 637927512;
    public static final int stock_portfolio_toolbar_main = 637927429;
    public static final int stock_portfolio_trade_slip_view = 637927462;
    /**
     * These three use portfolo while the neighbouring stock_portfolio_edit IDs use portfolio, so
     * both spellings must be kept as written.
     */
    public static final int stock_portfolo_edit_back_txt = 637927439;
    public static final int stock_portfolo_edit_main_listview = 637927448;
    public static final int stock_portfolo_edit_ok_txt = 637927441;
    public static final int stock_portfolo_edit_title_txt = 637927440;
    public static final int stock_price_arrow = 637927508;
    public static final int stock_price_index_layout = 637927506;
    public static final int stock_price_percent_tip = 637927510;
    public static final int stock_price_tip = 637927507;
    public static final int stock_tip = 637927470;
    public static final int stock_trade_btn = 637927487;
    public static final int title_bar_slip_line = 637927442;
    public static final int titlebar_layout = 637927437;
    public static final int toolbox_arrow = 637927434;
    public static final int trade_desc_txt = 637927466;
    public static final int transparent_btn = 637927461;
}
