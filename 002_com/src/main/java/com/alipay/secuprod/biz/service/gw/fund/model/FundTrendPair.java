/*
 * One trend series: code, code type, name and trend type, with its points as FundTrend entries.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;
import java.util.List;

public class FundTrendPair implements Serializable {

    /** 代码 */
    public String             code;

    /** 代码类型 */
    public String             codeType;

    /** 名称 */
    public String             name;

    /** 走势类型 */
    public String             trendType;

    /**
     * Nothing initializes this list, so it is null until a caller assigns one.
     */
    public List<FundTrend> fundTrends;

}
