/*
 * A key, value and name triple whose fields start as empty strings rather than null.
 */
package com.belrovia.wealth.stock.stockdetail.model;

public class SDStockQZoneBizModel {
    public String mKey;
    public String mValue;
    public String mName;

    public SDStockQZoneBizModel() {
        mName = "";
        mKey = "";
        mValue = "";
    }
}
