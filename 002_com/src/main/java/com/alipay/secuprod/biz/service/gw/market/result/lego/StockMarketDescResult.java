/*
 * A Card whose only added data is one free-text market description string.
 */
package com.alipay.secuprod.biz.service.gw.market.result.lego;

import com.alipay.secuprod.biz.service.gw.market.model.Card;

import java.io.Serializable;

public class StockMarketDescResult extends Card implements Serializable {
    /**
     * 盘面描述信息
     */
    public String desc;
}
