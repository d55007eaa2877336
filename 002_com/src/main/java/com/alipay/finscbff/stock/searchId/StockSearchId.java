/*
 * Service contract that looks up a StockIdResponsePB for a symbol request.
 */
package com.alipay.finscbff.stock.searchId;

public interface StockSearchId {
   StockIdResponsePB getStockIdBySymbol(StockIdResquestPB request);
}
