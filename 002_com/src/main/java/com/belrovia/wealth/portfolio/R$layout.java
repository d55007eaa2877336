package com.belrovia.wealth.portfolio;

/**
 * Layout ids use type byte 0x03. There are twenty entries, from 637730816 (0x26030000) to
 * 637730835 (entry 19), and the value order matches the listing order.
 */
public final class R$layout {
    public static final int index_flipper_item = 637730816;
    public static final int news_flipper_item = 637730817;
    public static final int stock_placing_portal = 637730818;
    public static final int stock_portfolio_edit_activity = 637730819;
    public static final int stock_portfolio_edit_list_header_view = 637730820;
    public static final int stock_portfolio_edit_list_item = 637730821;
    public static final int stock_portfolio_header_popup_view = 637730822;
    public static final int stock_portfolio_header_view = 637730823;
    public static final int stock_portfolio_item_add_view = 637730824;
    public static final int stock_portfolio_item_bg_view = 637730825;
    public static final int stock_portfolio_item_empty_view = 637730826;
    public static final int stock_portfolio_item_view = 637730827;
    public static final int stock_portfolio_jumptofund_view = 637730828;
    public static final int stock_portfolio_main_test = 637730829;
    public static final int stock_portfolio_main_view = 637730830;
    public static final int stock_portfolio_news_banner = 637730831;
    public static final int stock_portfolio_news_item = 637730832;
    public static final int stock_portfolio_operation_popview = 637730833;
    public static final int stock_portfolio_operation_popview_item = 637730834;
    public static final int stock_portfolio_operation_view = 637730835;
}
