/*
 * Declares a query call mapping a trend request to a trend response.
 */
package com.alipay.finscbff.stock.stockTrends;

public interface StockStockTrends {
    StockTrendResponsePB query(StockTrendRequestPB request);
}
