/*
 * Top of a profit trend series: the code, code type and name of what is tracked, with its
 * intervals as FundProfitTrendInverval entries, each holding its own points.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class FundProfitTrendYield extends ToString implements Serializable {

    /** 代码 */
    public String                      code;

    /** 代码类型 */
    public String                      codeType;

    /** 名称 */
    public String                      name;

    /** List<FundProfitTrendInverval> 时间区间 */
    public List<FundProfitTrendInverval> fundProfitTrendInvervals;

}
