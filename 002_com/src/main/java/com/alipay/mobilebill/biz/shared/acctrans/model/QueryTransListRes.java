/*
 * Response carrying one page of TransListVO rows, paging counts and a BizResult; a new one starts
 * at page 1 with zero counts and null lists.
 */
package com.alipay.mobilebill.biz.shared.acctrans.model;

import java.util.List;

public class QueryTransListRes {

	public List<TransListVO> transList;

	public int page;

	public int pageCount;
	public long totalCount;

	public String timeRange;

	public BizResult bizResult;

    public QueryTransListRes(){
        this.page = 1;
        this.pageCount = 0;
        this.totalCount = 0;
    }

}
