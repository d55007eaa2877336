/*
 * Declares the query call, which takes no arguments and returns a BindQueryResponse.
 */
package com.alipay.mobile.stocktrade.rpc.stock.bind;

public interface StockBind {
    BindQueryResponse query();
}
