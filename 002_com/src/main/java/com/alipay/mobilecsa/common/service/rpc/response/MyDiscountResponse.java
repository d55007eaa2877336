/*
 * Paged discount list response with total pages, current page and page size as ints, tips info,
 * and help and notice URLs.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.TipsInfo;

import java.io.Serializable;
import java.util.List;

public class MyDiscountResponse extends BaseRpcResponse implements Serializable {

    /**
     * Like currentPage and pageSize, this int reads 0 when unset.
     */
    public int                totalPages;

    public int                currentPage;

    public int                pageSize;

    public TipsInfo           tipsInfo;

    public List               discounts;

    public String             helpUrl;

    public String             noticeUrl;
}
