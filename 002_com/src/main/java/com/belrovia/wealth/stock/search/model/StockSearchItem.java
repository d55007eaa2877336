package com.belrovia.wealth.stock.search.model;

import com.alipay.mstockprod.biz.service.gw.model.stockcode.StockCodeInfo;

/**
 * One search result row: a stock code and whether the user has selected it.
 */
public class StockSearchItem {
    public StockCodeInfo stockCodeInfo;
    public boolean selected;
}
