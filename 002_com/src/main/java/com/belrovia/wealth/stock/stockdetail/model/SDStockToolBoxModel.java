/*
 * Holds a tool box title, a tool list and a more-action link taken straight from a gateway result.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import com.alipay.secuprod.biz.service.gw.stock.result.StockDetailToolsResultPB;

import java.util.List;

public class SDStockToolBoxModel {
    public String title;
    public List toolsList;
    public String moreActionUrl;

    public SDStockToolBoxModel() {

    }

    public SDStockToolBoxModel(StockDetailToolsResultPB resultPB) {
        // The result is read without a null check, so passing null throws NullPointerException.
        this.title = resultPB.title;
        this.toolsList = resultPB.toolsList;
        this.moreActionUrl = resultPB.moreActionUrl;
    }
}
