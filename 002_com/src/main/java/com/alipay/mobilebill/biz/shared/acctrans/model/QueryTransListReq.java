/*
 * Request for one page of transactions; a new one asks for page 1, pageCount 5 and timeRange "1",
 * with queryTransType null.
 */
package com.alipay.mobilebill.biz.shared.acctrans.model;

public class QueryTransListReq {

    public String timeRange;
    public String queryTransType;
    public int nextPage;
    public int pageCount;

    public QueryTransListReq() {
        this.timeRange = "1";
        this.nextPage = 1;
        this.pageCount = 5;
    }
}
