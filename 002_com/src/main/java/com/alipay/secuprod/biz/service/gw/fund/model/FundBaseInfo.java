/*
 * Core quote data for one fund: identifiers, names, type, latest net value with its date and daily
 * growth, estimated net-value fields, and money-fund yields. FundFullInfo, FundGrade,
 * FundManagerMap and FundOrderVo extend it, so a field added here appears in all of them.
 * Estimates use two representations: estimateTime is a Date while estimationDate is a String.
 * timeId is an int and starts at 0.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Date;

public class FundBaseInfo extends ToString implements Serializable {

    /**
     * 基金代码
     */
    public String             fundCode;

    /**
     * Product code kept alongside fundCode; they are separate fields and nothing here ties one to
     * the other.
     */
    public String             productId;

    /**
     * 基金全称
     */
    public String             fundName;

    /**
     * 基金类型
     */
    public String             fundType;

    /**
     * 基金简称
     */
    public String             fundNameAbbr;

    /**
     * 单位净值
     */
    public String             netValue;

    /**
     * 净值日期
     */
    public String             netValueDate;

    /**
     * 净值日增长率
     */
    public String             dayOfGrowth;

    /**
     * 预估净值时间 (汇金基金适用)
     */
    public Date               estimateTime;

    /**
     * 预估净值
     */
    public String             estimateNetValue;

    /**
     * 预估净值增长率
     */
    public String             estimationGrowthRate;

    /**
     * 预估时间
     */
    public String             estimationDate;

    /**
     * 最新N周期
     */
    public int                timeId;

    /**
     * 七日年化
     */
    public String             profitSevenDays;

    /**
     * 日万份收益
     */
    public String             profitTenThousand;

    /**
     * 近一季度涨幅
     */
    public String             lastQuarter;

    /**
     * 四字级返回基金简称
     */
    public String             fundNameAbbr4;

}
