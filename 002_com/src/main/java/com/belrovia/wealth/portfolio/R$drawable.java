package com.belrovia.wealth.portfolio;

/**
 * Drawable ids use type byte 0x02. They run from default_icon 637665280 (0x26020000, entry 0) to
 * stocktrade_dismiss 637665343 (entry 63, 0x3f), in listing order.
 */
public final class R$drawable {
    public static final int default_icon = 637665280;
    public static final int fund_edit_arrow = 637665281;
    /**
     * Each of the four order-icon states (asc, desc, none, unavaiable) has a day and night entry,
     * and the night value is one higher.
     */
    public static final int jn_quotation_mystock_ic_portfolio_order_icon_asc = 637665282;
    public static final int jn_quotation_mystock_ic_portfolio_order_icon_asc_night = 637665283;
    public static final int jn_quotation_mystock_ic_portfolio_order_icon_desc = 637665284;
    public static final int jn_quotation_mystock_ic_portfolio_order_icon_desc_night = 637665285;
    public static final int jn_quotation_mystock_ic_portfolio_order_icon_none = 637665286;
    public static final int jn_quotation_mystock_ic_portfolio_order_icon_none_night = 637665287;
    public static final int jn_quotation_mystock_ic_portfolio_order_icon_unavaiable = 637665288;
    public static final int jn_quotation_mystock_ic_portfolio_order_icon_unavaiable_night = 637665289;
    public static final int lamp = 637665290;
    public static final int plate_title_arrow_icon = 637665291;
    public static final int portfolio_item = 637665292;
    public static final int portfolio_item_night = 637665293;
    public static final int portfolio_item_percent_corner_bg = 637665294;
    public static final int portfolio_news = 637665295;
    public static final int stock_fund_holding_icon = 637665296;
    public static final int stock_placing_portal = 637665297;
    /**
     * The _pressed entries sit one after their normal counterparts, as the _night entries do.
     */
    public static final int stock_portfolio_black_theme_icon = 637665298;
    public static final int stock_portfolio_black_theme_icon_pressed = 637665299;
    public static final int stock_portfolio_edit_back = 637665300;
    public static final int stock_portfolio_edit_drop = 637665301;
    public static final int stock_portfolio_edit_drop_night = 637665302;
    public static final int stock_portfolio_edit_icon = 637665303;
    public static final int stock_portfolio_edit_icon_pressed = 637665304;
    public static final int stock_portfolio_edit_item_select_btn = 637665305;
    public static final int stock_portfolio_edit_selector = 637665306;
    public static final int stock_portfolio_edit_warning_btn = 637665307;
    public static final int stock_portfolio_edit_warning_btn_night = 637665308;
    public static final int stock_portfolio_header_view_icon = 637665309;
    public static final int stock_portfolio_item_decrease_bg = 637665310;
    public static final int stock_portfolio_item_increase_bg = 637665311;
    public static final int stock_portfolio_jump_close_btn = 637665312;
    public static final int stock_portfolio_jump_icon = 637665313;
    public static final int stock_portfolio_jump_text_btn = 637665314;
    public static final int stock_portfolio_jump_text_btn_night = 637665315;
    public static final int stock_portfolio_operation_pop_selected = 637665316;
    public static final int stock_portfolio_popup_toolbar_bg = 637665317;
    public static final int stock_portfolio_search_icon = 637665318;
    public static final int stock_portfolio_search_icon_pressed = 637665319;
    public static final int stock_portfolio_search_selector = 637665320;
    public static final int stock_portfolio_select_clicked = 637665321;
    public static final int stock_portfolio_select_normal = 637665322;
    public static final int stock_portfolio_theme_moon_selector = 637665323;
    public static final int stock_portfolio_theme_sun_selector = 637665324;
    public static final int stock_portfolio_titlebar_btn_color = 637665325;
    public static final int stock_portfolio_toolbar_down_indicator = 637665326;
    public static final int stock_portfolio_toolbar_up_indicator = 637665327;
    public static final int stock_portfolio_top_btn = 637665328;
    public static final int stock_portfolio_top_btn_night = 637665329;
    public static final int stock_portfolio_type_arrow_down = 637665330;
    public static final int stock_portfolio_type_arrow_down_night = 637665331;
    public static final int stock_portfolio_type_arrow_up = 637665332;
    public static final int stock_portfolio_type_arrow_up_night = 637665333;
    public static final int stock_portfolio_warning_clicked = 637665334;
    public static final int stock_portfolio_warning_clicked_night = 637665335;
    public static final int stock_portfolio_warning_disable = 637665336;
    public static final int stock_portfolio_warning_disable_night = 637665337;
    public static final int stock_portfolio_warning_normal = 637665338;
    public static final int stock_portfolio_warning_normal_night = 637665339;
    public static final int stock_portfolio_white_theme_icon = 637665340;
    public static final int stock_portfolio_white_theme_icon_pressed = 637665341;
    public static final int stock_title_back_icon_seletor = 637665342;
    public static final int stocktrade_dismiss = 637665343;
}
