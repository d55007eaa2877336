/*
 * One dated point of a trend line; unlike FundProfitTrendValue, it repeats the series code, code
 * type and name in every point.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;
import java.util.Date;

public class FundTrend implements Serializable {

    /** 日期 */
    public Date               reportDate;

    /** 涨幅比例 */
    public String             growRate;

    /** 数值 */
    public String             value;

    /** 代码 */
    public String             code;

    /** 代码类型 */
    public String             codeType;

    /** 名称 */
    public String             name;

}
