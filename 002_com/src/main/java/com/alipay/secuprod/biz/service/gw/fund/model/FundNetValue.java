package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

/**
 * 净值走势
 */
public class FundNetValue implements Serializable {

    /**
     * 净值日期
     */
    public String             netValueDate;

    /**
     * 净值类型 CSI300--沪深300 SP_UNDISCOUNTED_PROFIT--七日年化 GSZ--估算净值 NETVALUE-->单位净值 PROFIT_TEN_THOUSAND--万份收益
     */
    public String             profitType;

    /**
     * （未经分红调整的）单位净值
     */
    public String             netValue;

    /**
     * 日增长率=(当日净值-前一日累计净值) / 前一日累计净值
     */
    public String             dayOfGrowth;

    /**
     * 累计净值（已考虑派息）
     */
    public String             totalNetValue;

    /**
     * 复权净值（经分红调整的）
     */
    public String             restoredNetValue;

    /** 七日年化 */
    public String             profitSevenDays;

    /** 万份收益 */
    public String             profitTenThousand;

}
