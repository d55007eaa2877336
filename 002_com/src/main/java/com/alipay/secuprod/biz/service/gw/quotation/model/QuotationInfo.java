/*
 * Holds a full quotation snapshot for one security: session state and refresh hints, identity and
 * market, and prices and changes. It also has a latest-trade set, range and volume figures,
 * valuation, and rise/fall breadth counts. Only quotationDate, volumeCount and dataClean are
 * typed; every other field is a String.
 */
package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Date;

public class QuotationInfo extends ToString implements Serializable {

    //状态.分为盘前/盘中/盘后/休市；注：同市场内状态一致 ，实时动态变更
    public String state;
    //更新频率，单位秒。 实时行情默认3秒，级别为S级别，非交易时间将终止
    public String refreshFrequency;
    //数据状态 normal（正常）  error(异常)  timeout（停牌/休市之类）
    public String status;
    /**
     * Text that accompanies the status code above; the two are set independently.
     */
    public String statusDesc;
    //类型：stock（股票）  index（指数）
    public String type;

    //子类型：business stock（业 务股票）  warrants（窝轮）  bonds（债券）  index（指数）
    public String subType;
    public Date   quotationDate;

    //证券市场类型:sh(沪市),sz（深市），hk（港市）,us（美市）,jp（日本）,sg（新加坡）,uk（英国）,de（德国）,rm（罗马尼亚）
    public String marketShortCode;
    public String stockId;
    public String stockCode;
    public String stockName;
    public String nav; //净值

    //季度：1（一季报）2（中报）3（三季报）4（年报）
    public String quarter;
    public String rehab;//复权

    public String priceChangeRatioState;//涨跌状态 1-跌；2-平；3-涨

    //格式：盘前,昨收,开盘时间,收盘时间|盘中,开盘时间,收盘时间|盘后,开盘时间,收盘时间|休市
    //eg ：盘前,1571883600,1571903400|盘中,1571903400,1571834400|盘后,1571934000,1571950200|休市
    //备注：如果只有(休市)说明当天全天都休市
    public String stockSession;

    //昨收
    public String lastClose;
    public String open;
    public String price;

    //均价
    public String averagePrice;
    public String tradeDate;

    //涨跌额
    public String priceChangeRatioAmount;

    public String priceChangeRatioRate;

    /**
     * A primitive boolean, so it reads false unless set.
     */
    public boolean dataClean;

    /**
     * The tradeCond fields form a second set of time, price, change amount, rate and status
     * alongside price, priceChangeRatioAmount, priceChangeRatioRate and priceChangeRatioState.
     * Nothing here keeps the two sets in step.
     */
    public String tradeCondTime; //交易更新时间

    public String tradeCondPrice; //最新价格

    public String tradeCondPriceChangeRatioAmount; //最新涨跌额

    public String tradeCondPriceChangeRatioRate; //最新涨幅

    public String tradeCondPriceChangeStatus; //涨跌状态

    public String low;
    public String high;
    public String low52Week;
    public String high52Week;
    /**
     * volume is display text and volumeCount below is a long; the class does not derive one from
     * the other.
     */
    public String volume;
    public long   volumeCount;
    public String amount;
    public String peRatio;
    public String earningsPerShare;

    public String draw;//平
    public String advance;//涨
    public String decline;//跌
    public String circulationMarketValue;

    public String totalMarketValue;

    // 振幅
    public String amplitude;

    /**
     * Stored as text, like the other ratios, so any numeric comparison needs parsing first.
     */
    public String turnoverRate;
    public String exchangeType;

    public String localDate;
}
