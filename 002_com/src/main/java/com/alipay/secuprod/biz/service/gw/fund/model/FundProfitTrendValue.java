/*
 * One dated point of a profit trend: the report date, growth rate and value, the last two kept as
 * strings.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Date;

public class FundProfitTrendValue extends ToString implements Serializable {

    /** 日期 */
    public Date                      reportDate;

    /** 涨幅比例 */
    public String                      growRate;

    /** 数值 */
    public String                      value;

}
