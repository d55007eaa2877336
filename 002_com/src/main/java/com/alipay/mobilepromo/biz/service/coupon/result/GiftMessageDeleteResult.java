/*
 * Serializable CommonResult subclass that adds one public field holding a GiftMessageSumResult.
 */
package com.alipay.mobilepromo.biz.service.coupon.result;

import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;

import java.io.Serializable;

public class GiftMessageDeleteResult extends CommonResult implements Serializable {

	public GiftMessageSumResult giftMessageSumResult;

}
