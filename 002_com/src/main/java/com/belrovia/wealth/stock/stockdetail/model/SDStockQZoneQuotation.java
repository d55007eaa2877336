/*
 * Flat holder of one stock's quote fields, extending BaseModel and adding no behaviour. Nearly
 * every value, including prices, ratios and 52-week extremes, is kept as a String. Only date and
 * volumeCount are longs, so any arithmetic on the other fields needs parsing first.
 */
package com.belrovia.wealth.stock.stockdetail.model;

public class SDStockQZoneQuotation extends BaseModel {
    public String state;
    public String stockSession;
    public String marketShortCode;
    public String exchangeType;
    public String stockId;
    public String type;
    public String subType;
    public String stockCode;
    public String stockName;
    public String status;
    /**
     * Held as a long beside the String localDate; nothing here converts one into the other.
     */
    public long date;
    public String localDate;
    /**
     * Numeric, while volume is text; nothing here keeps the two in step.
     */
    public long volumeCount;
    public String volume;
    public String amount;
    public String price;
    public String advance;
    public String decline;
    public String amplitude;
    public String turnoverRate;
    public String peRatio;
    public String draw;

    public String circulationMarketValue;
    public String totalMarketValue;
    public String lastClose;
    public String averagePrice;
    public String open;
    public String high;
    public String low;
    public String quarter;
    public String earningsPerShare;
    public String nav;
    public String priceChangeRatioState;
    public String priceChangeRatioAmount;
    public String priceChangeRatioRate;
    public String refreshFrequency;
    public String tradeDate;
    public String high52Week;
    public String low52Week;
    public String rehab;
    /**
     * The tradeCond fields form a separate set of price and change values, kept apart from price
     * and the priceChangeRatio fields.
     */
    public String tradeCondPriceChangeStatus;
    public String tradeCondTime;
    public String tradeCondPrice;
    public String tradeCondPriceChangeRatioAmount;
    public String tradeCondPriceChangeRatioRate;

    public String statusDesc;
}
