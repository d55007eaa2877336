package com.belrovia.wealth.stock.stockplate.model;

/**
 * One plate of the hot-plate cell: the plate, its leading stock, the link it opens and its place
 * in the list. trendFlag is 1 for a rise, -1 for a fall.
 */
public class PlateItemModel {
    public String plateId;
    public String subPlateId;
    public String name;
    public String plateName;
    public String changeRatio;
    public String platePercent;
    public int changeRatioStatus;
    public int trendFlag;
    public String stockName;
    public String stockPrice;
    public String stockChangeRatio;
    public String stockPercent;
    public String actionUrl;
    public int position;
}
