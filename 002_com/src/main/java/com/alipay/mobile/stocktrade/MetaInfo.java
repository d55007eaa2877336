package com.alipay.mobile.stocktrade;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.stocktrade.utils.StockTradeConstants;

/**
 * Declares the stock trade app under StockTradeConstants.STOCK_TRADE_APP_ID (20001089).
 * The bundle config must name this package for the framework to register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        ApplicationDescription stockTradeApp = new ApplicationDescription();
        stockTradeApp.setName("StockTradeApp");
        stockTradeApp.setClassName(StockTradeApp.class.getName());
        stockTradeApp.setAppId(StockTradeConstants.STOCK_TRADE_APP_ID);
        addApplication(stockTradeApp);
    }
}
