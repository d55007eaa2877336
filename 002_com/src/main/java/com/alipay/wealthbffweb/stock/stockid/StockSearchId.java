/*
 * Declares one lookup call that resolves a symbol request into a stock-id response.
 */
package com.alipay.wealthbffweb.stock.stockid;

public interface StockSearchId {
    public StockIdResponse getStockIdBySymbol(StockIdResquest stockIdResquest);
}
