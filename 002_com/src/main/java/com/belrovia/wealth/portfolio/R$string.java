package com.belrovia.wealth.portfolio;

/**
 * String ids use type byte 0x08. app_name 638058496 is 0x26080000.
 */
public final class R$string {
    public static final int app_name = 638058496;
    public static final int news_icon = 638058497;
    public static final int optionalStockPriceNotifyUrl_stockid = 638058498;
    public static final int optionalStockPriceNotifyUrl_stockname = 638058499;
    public static final int plate_query_hint = 638058500;
    public static final int stock_portfolio_delete_success = 638058501;
}
