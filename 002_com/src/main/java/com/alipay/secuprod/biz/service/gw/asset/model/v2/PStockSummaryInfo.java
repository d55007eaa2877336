/*
 * A serializable stock summary that extends the shared ToString base and exposes public fields
 * only. Prices, market values, change amounts and rates, and quote and delay states are all
 * Strings, while remindState is a primitive boolean that reads false whenever it is not set.
 * ProdOptionalRawDataVO carries one as its stockBean.
 */
package com.alipay.secuprod.biz.service.gw.asset.model.v2;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class PStockSummaryInfo extends ToString implements Serializable {

    // 股票Id
    public String stockId;

    // 股票代码
    public String stockCode;

    // 股票名称
    public String stockName;

    // 股票状态
    public String stockState;

    // 现价
    public String nowPrice;

    // 最新市值(展示用)
    public String totalMarketValue;

    // 最新市值(展示体系化)
    public String totalMarketValueView;

    // 涨跌额
    public String riseOrDeclineRangAmout;

    // 涨跌幅
    public String riseOrDeclineRangRate;

    // icon
    public String icon;

    // 报价状态
    public String quoteState;

    // 当前股票交易状态
    public String stockTradeStatus;

    // 是否提供延时行情
    public String delayView;

    // 延时行情类型
    public String delayState;

    // 延时行情时间
    public String delayTime;

    // 股票市场id（交易）
    public String market;

    // 股票子类型id（交易）
    public String subType;

    // 股票类型（交易）
    public String type;

    /**
     * suffix and suffixColor form the same pair as in PFinFundSummaryInfo, and both are plain
     * strings.
     */
    public String suffix;
    public String suffixColor;

    // 行情时间
    public String quotationTime;

    // 涨跌状态
    public String priceChangeRatioState;

    // 换手率
    public String turnoverRate;

    // 是否设置提醒
    public boolean remindState;
}
