/*
 * Service contract that returns a HandicapResponsePB for a RequestPB.
 */
package com.alipay.finscbff.stock.stockMarket;

public interface StockStockMarket {
   HandicapResponsePB quotationFacade(RequestPB request);
}
