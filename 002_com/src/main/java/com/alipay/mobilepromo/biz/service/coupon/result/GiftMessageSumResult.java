/*
 * Serializable CommonResult holding send and receive totals for a year, with the amounts as
 * strings and the counts as ints.
 */
package com.alipay.mobilepromo.biz.service.coupon.result;

import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;

import java.io.Serializable;

public class GiftMessageSumResult extends CommonResult implements Serializable {
    public String              sendTotalAmount;

    public String              receiveTotalAmount;

    public int                 receiveTotalCount;

    public int                 sendTotalCount;

    public String              year;

}
