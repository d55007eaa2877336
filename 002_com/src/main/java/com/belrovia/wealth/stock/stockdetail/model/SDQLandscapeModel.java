package com.belrovia.wealth.stock.stockdetail.model;

public class SDQLandscapeModel {
    public String price;//最新价格
    public String amount;//成交金额
    public String volume;//成交量
    public String stockStatus;//交易状态
    public String tradeDate;//交易日期
    public String priceChangeRatioState;//涨跌状态
    public String stockName;//股票名称
    /**
     * Starts at -100 until assigned, while the String fields start null.
     */
    public int marketState = -100;//市场状态
}
