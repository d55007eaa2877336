/*
 * Holds the tools section's title, more-link URL and tool list. The list reference is taken from
 * the response as is.
 */
package com.belrovia.wealth.stock.stockplate.model;

import com.alipay.secuprod.biz.service.gw.stock.result.StockMarketToolsResultPB;

import java.util.List;

public class PlateToolBoxModel {
    public String moreActionUrl;
    public String title;
    public List tools;

    public PlateToolBoxModel() {
    }

    public PlateToolBoxModel(StockMarketToolsResultPB toolsPB) {
        this.title = toolsPB.title;
        this.tools = toolsPB.toolsList;
        this.moreActionUrl = toolsPB.moreActionUrl;
    }
}
