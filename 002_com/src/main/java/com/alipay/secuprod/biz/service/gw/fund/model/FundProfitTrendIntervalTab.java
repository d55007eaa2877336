/*
 * One selectable interval for a profit trend view: a type code and the text shown for it.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundProfitTrendIntervalTab  extends ToString implements Serializable {

    /** 时间区间类型 */
    public String                      intervalType;

    /** 时间区间描述 */
    public String                      intervalDesc;

}
