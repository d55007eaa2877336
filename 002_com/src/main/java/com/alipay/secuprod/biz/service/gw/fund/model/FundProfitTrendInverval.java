/*
 * One interval of a profit trend: start and end dates, growth over the interval, its kind and
 * description, and the dated points as FundProfitTrendValue entries. FundProfitTrendYield holds a
 * list of these for each series.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FundProfitTrendInverval extends ToString implements Serializable {

    /** 开始日期 */
    public Date                        startDate;

    /** 结束日期 */
    public Date                        endDate;

    /** 涨跌幅 */
    public String                      intervalGrowth;

    /** 时间区间（月、季、年） */
    public String                      dateInterval;

    /** 时间区间描述 */
    public String                      dateIntervalDesc;

    /** 趋势 */
    public List<FundProfitTrendValue>  fundProfitTrendValues;

}
