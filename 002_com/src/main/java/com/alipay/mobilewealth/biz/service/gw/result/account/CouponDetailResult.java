/*
 * Serializable paged result holding one CouponInfo and a raw context map.
 */
package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.biz.service.gw.model.account.CouponInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonPageResult;

import java.io.Serializable;
import java.util.Map;

public class CouponDetailResult extends CommonPageResult implements Serializable{

	public CouponInfo couponInfo;
	
	/**
	 * Raw Map, so keys and values are not type-checked.
	 */
	public Map contextMap;

}
