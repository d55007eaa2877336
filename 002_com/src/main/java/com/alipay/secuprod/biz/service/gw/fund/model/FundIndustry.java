/*
 * One industry row of a fund's holdings: industry code and name, shares of net value and of total
 * assets, market value, trend, and report date.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;
import java.util.Date;

public class FundIndustry implements Serializable {

    /** 行业代码 */
    public String             industryCode;

    /** 行业名称 */
    public String             industryName;

    /** 占净值比例 */
    public String             netWorthRatio;

    /** 资产市值 */
    public String             marketValue;

    /** 占总资产比例 */
    public String             proportionOfAssets;

    /** 统计日期 */
    public Date               reportDate;

    /** 涨跌幅 */
    public String             trend;

}
