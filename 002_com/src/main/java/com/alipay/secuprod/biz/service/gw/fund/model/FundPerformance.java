/*
 * Return of one fund for one income type, with its rank among similarCount peers; both ints start
 * at 0, so 0 also reads as unset.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;

public class FundPerformance implements Serializable {

    /** 基金代码 */
    public String             fundCode;

    /** 收益类型 */
    public String             incomType;

    /** 收益 */
    public String             incomeRate;

    /** 排名 */
    public int              rank;

    /** 同类基金 */
    public int              similarCount;

}
