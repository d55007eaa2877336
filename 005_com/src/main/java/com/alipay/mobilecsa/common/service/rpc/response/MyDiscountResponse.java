/*
 * Paged list of discounts with page counters, a tips object and two URL strings, on top of the
 * base result fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.DiscountInfo;
import com.alipay.mobilecsa.common.service.rpc.model.TipsInfo;

import java.io.Serializable;
import java.util.List;

/**
 * the user discount list response
 */
public class MyDiscountResponse extends BaseRpcResponse implements Serializable {

    //分页信息
    //当前页码
    public int currentPage;
    //分页的页数量
    public int pageSize;
    //总页码
    public int totalPages;
    //可用券明细列表
    public List<DiscountInfo> discounts;
    //券使用提示
    public TipsInfo tipsInfo;
    /**
     * Both URLs are plain strings with no default, so they stay null unless set.
     */
    public String noticeUrl;
    public String helpUrl;

}
