/*
 * One dated point of fund earnings: per-ten-thousand-share profit plus two further net-value
 * figures, all kept as unparsed strings.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class DailyProfit extends ToString implements Serializable {

    /** 截止日期 */
    public String             date;

    /** 万份收益 */
    public String             profit;

    /** 单位净值 */
    public String             profitVolatility;

    /** 累计净值（元） */
    public String             totalProfit;

}
