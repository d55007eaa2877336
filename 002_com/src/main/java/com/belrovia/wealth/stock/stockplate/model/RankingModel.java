package com.belrovia.wealth.stock.stockplate.model;

/**
 * One stock of the ranking cell, with the link it opens. trend is 1 for a rise, -1 for a fall.
 */
public class RankingModel {
    public int viewType;
    public String id;
    public String name;
    public String stockName;
    public String symbol;
    public String stockCode;
    public String stockSymbolId;
    public String price;
    public String lastClose;
    public String changeRatio;
    public String changePercent;
    public int changeRatioStatus;
    public int trend;
    public String turnoverRate;
    public String suspension;
    public String area;
    public String areaName;
    public String areaWhiteColor;
    public String areaBlackColor;
    public String dayBgColor;
    public String nightBgColor;
    public String actionUrl;
}
