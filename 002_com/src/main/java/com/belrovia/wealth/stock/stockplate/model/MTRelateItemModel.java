/*
 * A sector or stock linked to a market-trend entry, either copied from a RelateItemPB or built
 * empty as a placeholder.
 */
package com.belrovia.wealth.stock.stockplate.model;

import com.alipay.finscbff.stock.marketTrend.RelateItemPB;

public class MTRelateItemModel {
    public Integer changeState;
    public String changePercent;
    public String actionUrl;
    public String name;
    public boolean isPlaceholder;
    public boolean isSector;
    public String symbol;

    /**
     * Placeholder form: empty strings, changeState 0 and isPlaceholder true, which sets it apart
     * from real items.
     */
    public MTRelateItemModel() {
        this.name = "";
        this.symbol = "";
        this.changePercent = "";
        this.changeState = 0;
        this.actionUrl = "";
        this.isSector = false;
        this.isPlaceholder = true;
    }

    public MTRelateItemModel(RelateItemPB relateItemPB, boolean isSector) {
        // Fields are copied as received, so any of them may be null. isPlaceholder is false.
        this.name = relateItemPB.name;
        this.symbol = relateItemPB.symbol;
        this.changePercent = relateItemPB.priceChangePercent;
        this.changeState = relateItemPB.priceChangeState;
        this.actionUrl = relateItemPB.actionUrl;
        this.isSector = isSector;
        this.isPlaceholder = false;
    }
}
