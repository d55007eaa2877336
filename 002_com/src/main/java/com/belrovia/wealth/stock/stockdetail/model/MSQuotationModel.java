package com.belrovia.wealth.stock.stockdetail.model;

/**
 * Every value, price and rates included, is a String. Nothing is parsed or validated here.
 */
public class MSQuotationModel extends BaseSelModel {
    public String quotationId;        //股票ID
    public String quotationName;    //股票名称
    public String quotationCode;    //股票代码
    public String quotationPrice;    //股票价格
    public String quotationChangeRate;    //股票涨跌幅
    public String quotationChangeValue;    //股票涨跌额
    public String state;    //交易状态
    public String quoteState;    //交易状态(走势)
    public String quotationType;    //行情类型
    public String turnoverRate;    //换手率
    public String priceChangeRatioState;    //涨跌幅状态
    public String icon;        //行情图标
    public String suffix;        //行情后缀
    public String suffixColor;        //行情后缀颜色
    public String quotationMarket;    //市场
}
