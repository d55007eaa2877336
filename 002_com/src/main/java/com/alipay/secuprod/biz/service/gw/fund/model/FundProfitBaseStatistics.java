/*
 * Summary of a user's fund profit statistics: calculation status with its text, calculation dates,
 * the statistics period, whether the user has authorized it, and title, ratio and description
 * strings for a group, including a form for sharing. FundProfitFullStatistics extends it with
 * per-fund detail. userAuthorized starts false.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金盈亏数据统计
 */
public class FundProfitBaseStatistics  extends ToString implements Serializable{

    /** 接口类型（calculating--计算中 calculated--已计算  unable--不支持） */
    public String                       profitRatioCalcStatus;

    /** 接口类型描述*/
    public String                       profitRatioCalcStatusDesc;

    /**
     * A second calculation date kept beside profitCalcDate; both are Strings with no format
     * enforced here.
     */
    public String                       originalProfitCalcDate;

    public String                       profitCalcDate;

    /** 收益统计周期（no：购买hour：近一小时day：今日week：近一周month:：近一月quarter：近三月halfyear：近六月year：近一年all：近三年） */
    public String                       profitRatioCalcCycle;

    /** 是否已授权 */
    public boolean                      userAuthorized;

    /** 基金标题描述 */
    public String                       profitRatioTitle;

    /** groupStatisticsRatio*/
    public String                       groupStatisticsRatio;

    /** totalProfitRatio */
    public String                       totalProfitRatio;

    /** groupDesc */
    public String                       groupDesc;

    /** groupStatisticsDesc */
    public String                       groupStatisticsDesc;

    /** groupStatisticsDescForSharing */
    public String                       groupStatisticsDescForSharing;

}
