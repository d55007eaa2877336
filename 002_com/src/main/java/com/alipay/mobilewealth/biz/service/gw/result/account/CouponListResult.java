/*
 * Paged, serializable result with a coupon list and a context map.
 */
package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CouponListResult extends CommonPageResult implements Serializable{

	/**
	 * Raw List; element types are not checked at compile time.
	 */
	public List couponInfoList;
	
	public Map contextMap;
}
