package com.belrovia.wealth.stock.portfolio.data;

/**
 * One row of the optional (watch) list: a stock or index with its quote, or a fund with its net
 * value. The rpc fills the text fields as the server sends them and the *Num fields with their
 * parsed values, which the list sorts by. The list is cached as JSON, so the fields are public.
 */
public class PortfolioDataInfo {
    public String stockID;
    public String stockMarket;
    public String stockType;
    public String stockSymbol;
    public String stockName;
    public String stockPrice;
    public String stockQChangeRate;
    public String stockQChangeAmout;
    public String turnoverRate;
    public String marketIconBackgroundColor;
    public String stockState;
    public String quoteState;
    public String priceChangeRatioState;
    public String delayState;
    public String stockSession;
    public String tradeCondTime;
    public String tradeCondPrice;
    public String tradeCondPriceChangeRatioAmount;
    public String tradeCondPriceChangeRatioRate;
    public String tradeCondPriceChangeStatus;
    public String suffix;
    public float stockPriceNum;
    public float stockQChangeRateNum;
    public float stockQChangeAmoutNum;
    public float turnoverRateNum;
    public boolean remindState;
    /** Set when the row's price changed, so the list flashes it once. */
    public boolean splash;

    /* Fund rows. */
    public String dayOfGrowth;
    public String dayOfGrowthValue;
    public String fundCode;
    public String fundName;
    public String fundNameAbbr;
    public String fundNameAbbr4;
    public String fundType;
    public String holdingPosition;
    public String icon;
    public String market;
    public String netValue;
    public String netValueDate;
    public String productId;
    public String profitSevenDays;
    public String profitTenThousand;
    public String restoredNetValue;
    public String saleStatus;
    public String suffixColor;
    public String totalNetValue;
}
