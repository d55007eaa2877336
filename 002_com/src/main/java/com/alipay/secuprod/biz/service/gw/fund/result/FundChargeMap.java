/*
 * Groups a list of fund charge rates under one bizFlag value.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import java.io.Serializable;
import java.util.List;

public class FundChargeMap implements Serializable {

    public String bizFlag;

    public List fundChargeRates;

}
