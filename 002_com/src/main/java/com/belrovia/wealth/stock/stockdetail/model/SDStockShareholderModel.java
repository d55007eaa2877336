/*
 * Wraps a shareholder list taken by reference from a gateway result. The list stays null for a
 * null result or when the no-arg constructor is used, so readers must check it.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import com.alipay.secuprod.biz.service.gw.stockv50.result.HkShareholderGWV50ResultPB;

import java.util.List;

public class SDStockShareholderModel {
    public List shareholderInfoList;

    public SDStockShareholderModel() {

    }

    public SDStockShareholderModel(HkShareholderGWV50ResultPB resultPB) {
        if (resultPB != null) {
            shareholderInfoList = resultPB.shareholderInfoList;

        }
    }
}
