/*
 * Serializable set of basic stock fields, all kept as Strings, with a fixed serialVersionUID.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import java.io.Serializable;

public class StockDetailsDataBase implements Serializable {
    /**
     * A fixed value keeps serialized data readable after compatible class changes.
     */
    private static final long serialVersionUID = 4505411739760627026L;
    public String stockId;
    public String stockCode;
    public String stockName;
    public String stockType;
    public String stockState;
    public String price;
    public String stockMarket;
    public String stockChangeState;
}
