/*
 * Holds one index quote for display, with every field, including the direction state, kept as a
 * preformatted string.
 */
package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class QuotationIndex extends ToString implements Serializable {

    public String market;
    public String indexId;
    public String name;
    public String price;
    public String changeAmount;//变化金额

    public String priceChangeRatio;//涨跌幅

    public String priceChangeRatioState;//涨跌状态 1-跌；2-平；3-涨
    public String symbol;
}
