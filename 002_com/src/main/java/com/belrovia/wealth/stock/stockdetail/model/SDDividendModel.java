/*
 * Wraps the dividend list of a StockDividendGWV50ResultPB; a null result or the no-argument
 * constructor leaves dividendList null.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import com.alipay.secuprod.biz.service.gw.stockv50.result.StockDividendGWV50ResultPB;

import java.util.List;

public class SDDividendModel {
    public List dividendList = null;

    public SDDividendModel(StockDividendGWV50ResultPB dividendResultPB) {
        if (null != dividendResultPB) {
            // Only the reference is assigned, so this list is the same object as the one held by
            // the result.
            dividendList = dividendResultPB.dividendList;
        }
    }

    public SDDividendModel() {
    }
}
