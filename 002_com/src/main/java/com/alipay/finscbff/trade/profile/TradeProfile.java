/*
 * Declares four no-argument calls, each returning its own result type.
 */
package com.alipay.finscbff.trade.profile;

public interface TradeProfile {
    TradeTabResponsePB config();

    TradeUrlResponsePB queryTradeUrl();

    PortfolioTradeResponsePB queryTradeData();

    StockProfileApplyResultPB apply();


}
