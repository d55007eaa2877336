/*
 * Declares one query call that maps a stock-trend request to its response.
 */
package com.alipay.wealthbffweb.stock.stockTrends;

public interface StockStockTrends {
    public StockTrendResponse query(StockTrendRequest stockTrendRequest);
}
