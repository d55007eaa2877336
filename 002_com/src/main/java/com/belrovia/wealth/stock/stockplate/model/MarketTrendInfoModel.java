/*
 * One market-trend row: its text, formatted time, related items with sectors first, and a type.
 */
package com.belrovia.wealth.stock.stockplate.model;

import java.util.List;

public class MarketTrendInfoModel {
    public String content;
    public List relateItems;
    public String time;
    public int type;
}
