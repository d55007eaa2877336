/*
 * Per-fund profit statistics on top of FundProfitBaseStatistics: code, name, displayed profit,
 * performance type, comparison profit, peer ranking, server time, chart points, and the purchase
 * and redemption dates to mark on the chart. ranking and sameFundsCount start 0, so 0 cannot be
 * told apart from unset. fundAndIndexYieldVoPair is a raw List whose entries readers must cast.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FundProfitFullStatistics extends FundProfitBaseStatistics implements Serializable {

    /** 基金代码 */
    public String                                    fundCode;

    /** 基金名称 */
    public String                                    fundNameAbbr;

    /** 显示的收益（格式示例：15.48） */
    public String                                    profit;

    /**
     * 业绩走势类型： Derived（动态） NetWorth （静态）
     */
    public String                                    performanceType;

    /**
     * 对比收益
     */
    public String                                    contrastProfit;

    /** 同类排名 */
    public int                                     ranking;

    /** 同类基金数 */
    public int                                     sameFundsCount;

    /** 服务器当前时间 */
    public Date                                      serverTime;

    /** 折线图数据点信息节点 */
    @SuppressWarnings("rawtypes")
    public List                                      fundAndIndexYieldVoPair;

    /** 购买日期 */
    public List<String>                              purchaseDateList;

    /** 赎回日期 */
    public List<String>                              redeemDateList;

}
