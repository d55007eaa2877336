/*
 * Declares a single market-trend query from MarketTrendRequestPB to MarketTrendResultPB.
 */
package com.alipay.finscbff.stock.marketTrend;

public interface StockMarketTrend {
    MarketTrendResultPB query(MarketTrendRequestPB marketTrendRequestPB);
}
