/*
 * Nearby activity result that adds a red point flag and the single NearActivityInfo to show to the
 * coupon CommonResult outcome fields; that info may be null.
 */
package com.alipay.mobilepromo.common.service.facade.offlinetaobao.result;

import com.alipay.mobilepromo.common.service.facade.coupon.result.CommonResult;
import com.alipay.mobilepromo.common.service.facade.offlinetaobao.model.NearActivityInfo;

import java.io.Serializable;

public class NearActivityResult extends CommonResult implements Serializable{
	/**
	 * 是否有红点
	 */
	public boolean hasRedPoint;
	/**
	 * 附近活动信息
	 */
	public NearActivityInfo nearActivityInfo;
}
