/*
 * Contract for a parameterless query that returns a BindQueryResponse.
 */
package com.alipay.wealthbffweb.stock.account;

public interface StockBind {

    BindQueryResponse query();
}
