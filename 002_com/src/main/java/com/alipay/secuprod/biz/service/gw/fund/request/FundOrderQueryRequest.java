/*
 * Pages orders of a fund type under a sort rule; page number and size have no defaults, so both
 * start at 0.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundOrderQueryRequest
extends ToString
implements Serializable {
    public String fundType;
    public int pageNum;
    public int pageSize;
    public String sortRule;
}
