package com.belrovia.wealth.stock.portfolio;

/**
 * String resource IDs, ascending in name order; the text itself lives in resources.
 */
public final class R$string {
    public static final int app_name = 638058496;
    public static final int news_icon = 638058497;
    public static final int optionalStockPriceNotifyUrl_stockid = 638058498;
    public static final int optionalStockPriceNotifyUrl_stockname = 638058499;
    public static final int plate_query_hint = 638058500;
    public static final int stock_portfolio_delete_success = 638058501;
}
