/*
 * Holds one security's quotation row: quote and delay state, market, ids, name, price and change
 * figures, plus symbol, type, turnover and stock state. Every field is a String, including the
 * coded ones. For example, a rising stock has priceChangeRatioState "3", so checks must compare
 * strings, not ints.
 */
package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class QuotationSelfStockInfo extends ToString implements Serializable {

    /**
     * 披露标签，是否披露季报年报等
     */
    public String label;

    /**
     * 是否有资讯
     */
    public String haveInfomation;

    /**
     * 行情状态，分为盘前/盘中/盘后/休市；注：同市场内状态一致 ，实时动态变更
     */
    public String quoteState;

    /**
     * 延时状态，1--s级别延时,0--非延时
     *
     */
    public String delayState;

    /**
     * 延时时间，单位秒
     *
     */
    public String delayTime;

    /**
     * 涨跌幅状态，1--跌,2--平,3--涨
     *
     */
    public String priceChangeRatioState;

    /**
     * 证券市场类型:sh(沪市),sz（深市），hk（港市）,us（美市）,jp（日本）,sg（新加坡）,uk（英国）,de（德国）,rm（罗马尼亚）
     */
    public String market;

    /**
     * 建权ID
     */
    public String stockId;

    /**
     * 成交价：该只股票的实时成交价格值
     */
    public String price;

    /**
     * 证券名称，如：上证指数
     *
     */
    public String name;

    /**
     * 股票涨幅
     *
     */
    public String priceChangeRatio;

    /**
     * 股票涨幅金额
     *
     */
    public String changeAmount;

    /**
     * Held beside stockId; the class gives no rule linking the two.
     */
    public String symbol;

    public String type;

    public String turnoverRate;

    /**
     * Separate from quoteState, which the comment above ties to the whole market; this one is per
     * stock.
     */
    public String stockState;

}
