/*
 * Starts a purchase flow with a fund code and a tid value.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class PurchasePrepareRequest
extends ToString
implements Serializable {
    public String fundCode;
    public String tid;
}
