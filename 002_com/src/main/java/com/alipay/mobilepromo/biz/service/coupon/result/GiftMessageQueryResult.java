/*
 * Serializable CommonResult for a paged query: a raw list of items, a GiftMessageSumResult, a
 * client Date, the sort level, an operation log id, a noMore flag and the current page.
 */
package com.alipay.mobilepromo.biz.service.coupon.result;

import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class GiftMessageQueryResult extends CommonResult implements Serializable {
    public List                giftMessageInfos;

    public GiftMessageSumResult          giftMessageSumResult;

    public Date                gmtClientShow;

    public int                 sortLevel;

    public String              opLogId;

    public boolean             noMore;

    /**
     * 当前页
     */
    public int                 currentPage;

}
