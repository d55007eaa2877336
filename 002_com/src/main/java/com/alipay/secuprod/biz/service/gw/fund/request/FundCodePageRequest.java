/*
 * Pages through data for one fund from startDate; pages start at 1 and hold 20 entries unless
 * changed.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import java.io.Serializable;

public class FundCodePageRequest
implements Serializable {
    public String fundCode;
    public int pageNum = 1;
    public int pageSize = 20;
    public String startDate;
}
