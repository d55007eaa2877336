/*
 * Transfer-in application result that adds a single trade number to CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.result.family;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * family申请转入余额宝ResultModel
 */
public class FamilyYebApplyTransferInResult extends CommonResult implements Serializable{

	/**
	 * Null until assigned.
	 */
	public String tradeNo;
	
	
}
