/*
 * Pages data for one instId; both paging ints start at 0.
 */
package com.alipay.secuprod.biz.service.gw.fund.request;

import java.io.Serializable;

public class InstCodePageRequest
implements Serializable {
    public String instId;
    public int pageNum;
    public int pageSize;
}
