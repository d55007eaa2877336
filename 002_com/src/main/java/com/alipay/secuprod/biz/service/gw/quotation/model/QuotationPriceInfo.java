/*
 * Holds a price snapshot for one security: latest price, change amount, change rate, five-minute
 * change rate and the up and down prices. All are strings with no numeric type.
 */
package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class QuotationPriceInfo extends ToString implements Serializable {

    /**
     * 当前最新价格
     */
    public String price;

    /**
     * 涨跌额
     */
    public String priceChange;

    /**
     * 5分钟涨跌幅
     */
    public String fiveMinPriceChangeRate;

    /**
     * 涨跌幅
     */
    public String priceChangeRate;

    /**
     * 涨幅价格
     */
    public String upPrice;

    /**
     * 跌幅价格
     */
    public String downPrice;

}
