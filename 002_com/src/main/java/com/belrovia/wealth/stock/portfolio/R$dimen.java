package com.belrovia.wealth.stock.portfolio;

/**
 * Dimension resource IDs. The four stock_portfolio_item_margin entries are separate values, so
 * each side changes independently.
 */
public final class R$dimen {
    public static final int quotation_mystock_item_head_stock_price_width = 637992960;
    public static final int quotation_mystock_item_toolbar_height = 637992961;
    public static final int quotation_mystock_item_toolbar_main_height = 637992962;
    public static final int stock_portfolio_item_height = 637992963;
    public static final int stock_portfolio_item_marginBottom = 637992964;
    public static final int stock_portfolio_item_marginLeft = 637992965;
    public static final int stock_portfolio_item_marginRight = 637992966;
    public static final int stock_portfolio_item_marginTop = 637992967;
    public static final int stock_portfolio_item_stockname_text = 637992968;
    public static final int stock_portfolio_popup_toolbar_height = 637992969;
}
