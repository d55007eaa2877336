/*
 * Serializable request holding a year, a coupon id, a resource type and a business type as public
 * strings, with string output from ToString.
 */
package com.alipay.mobilepromo.biz.service.coupon.requst;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

public class GiftMessageDeleteRequest extends ToString implements Serializable {

	/**
	 * 年份
	 */
	public String year;

	/**
	 * 抵用券id
	 */
	public String couponId;

	public String resourceType;

	public String bizType;

}
