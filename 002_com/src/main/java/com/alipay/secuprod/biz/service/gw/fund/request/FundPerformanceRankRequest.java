/*
 * Requests a page of a performance ranking for an income type and net value date, sorted by
 * sortRule, starting at page 1 with 20 rows.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundPerformanceRankRequest
extends ToString
implements Serializable {
    public String incomeType;
    public String netValueDate;
    public int pageNum = 1;
    public int pageSize = 20;
    public String sortRule;
}
