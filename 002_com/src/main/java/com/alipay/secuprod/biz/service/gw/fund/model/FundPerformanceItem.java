/*
 * One row of a performance ranking: product id, fund code, short name, type, the return for the
 * ranked period and the net value. FundPerformanceRank holds a list of them.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundPerformanceItem extends ToString implements Serializable {

    /** 产品编码 */
    public String             productId;

    /** 基金代码 */
    public String             fundCode;

    /** 基金简称（中文） */
    public String             fundNameAbbr;

    /** 基金类型 */
    public String             fundType;

    /** 收益 */
    public String             performance;

    /** 净值 */
    public String             netValue;

}
