package com.belrovia.wealth.stock.search.model;

import com.alipay.mstockprod.biz.service.gw.model.stockcode.StockCodeInfo;

/**
 * One search result row: a stock code and whether it is already in the optional list.
 */
public class StockSearchItem {
    public StockCodeInfo stockCodeInfo;
    public boolean added;
}
