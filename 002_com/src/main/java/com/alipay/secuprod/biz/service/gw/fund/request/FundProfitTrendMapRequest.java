/*
 * Names the fund whose profit trend is wanted, by its code only.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundProfitTrendMapRequest
extends ToString
implements Serializable {
    public String fundCode;
}
