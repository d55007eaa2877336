/*
 * A serializable summary of one fund, with public fields and no methods, so callers read and write
 * each field directly. Every value is carried as a String, including net values, growth figures,
 * per-ten-thousand profit and seven-day yield, so any arithmetic needs parsing first and the text
 * format is whatever the filler produced. ProdOptionalRawDataVO holds one as its finFundBean.
 */
package com.alipay.secuprod.biz.service.gw.asset.model.v2;

import java.io.Serializable;

public class PFinFundSummaryInfo implements Serializable {

    /** 基金icon */
    public String  icon;

    /** 基金code */
    public String  fundCode;

    /** 基金产品id */
    public String  productId;

    /** 基金名称 */
    public String  fundName;

    /** 基金简称 */
    public String  fundNameAbbr;

    /** 基金简称（4字） */
    public String  fundNameAbbr4;

    /** 基金市场id */
    public String  market;

    /** 基金类型名称 */
    public String  fundType;

    /** 基金涨跌百分比 */
    public String  dayOfGrowth;

    /** 涨跌方向信息 */
    public String  priceChangeRatioState;

    /** 基金温馨提示 */
    public String  suffix;

    /** 基金温馨提示颜色 */
    public String  suffixColor;

    /** 基金净值 */
    public String  netValue;

    /** 基金累计净值 */
    public String  totalNetValue;

    /** 基金每日涨跌额 */
    public String  dayOfGrowthValue;

    /** 基金复权净值 */
    public String  restoredNetValue;

    /** 基金交易状态code */
    public String  saleStatus;

    /** 基金净值日期 */
    public String  netValueDate;

    /** 万份收益 */
    public String  profitTenThousand;

    /** 七日年化收益率 */
    public String  profitSevenDays;
}
