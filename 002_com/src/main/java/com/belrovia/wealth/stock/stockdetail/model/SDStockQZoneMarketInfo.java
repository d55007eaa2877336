/*
 * Market status data: a date, a numeric state with its description, and a name.
 */
package com.belrovia.wealth.stock.stockdetail.model;

public class SDStockQZoneMarketInfo extends BaseModel {
    public String date;
    public int state;
    public String stateDec;
    public String name;
}
