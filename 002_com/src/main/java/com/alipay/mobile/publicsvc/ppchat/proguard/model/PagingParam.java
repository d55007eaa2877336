/*
 * Paging input: a page size defaulting to -1, a page number and a paging token.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.model;

public final class PagingParam {
    public int pageSize = -1;

    public int pageNo;
    /**
     * 分页标识
     */
    public String pageToken;
}
