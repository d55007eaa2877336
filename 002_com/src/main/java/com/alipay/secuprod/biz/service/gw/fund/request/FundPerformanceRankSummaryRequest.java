/*
 * Takes the same income type and net value date as the ranking request, without paging or sorting.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundPerformanceRankSummaryRequest
extends ToString
implements Serializable {
    public String incomeType;
    public String netValueDate;
}
