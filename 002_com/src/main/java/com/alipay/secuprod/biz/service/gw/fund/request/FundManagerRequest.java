/*
 * Pairs a fund code, in the field spelled fundcode, with a manager id.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundManagerRequest
extends ToString
implements Serializable {
    public String fundcode;
    public String managerId;
}
