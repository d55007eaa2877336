/*
 * Serializable CommonResult subclass carrying quotaInfo, successTips and quotaDesc.
 */
package com.alipay.mobilewealth.biz.service.gw.result.account;

import com.alipay.mobilewealth.biz.service.gw.model.account.QuotaSubInfo;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class AccountQuotaUpgradeResult extends CommonResult implements Serializable{

	/** 额度信息 **/
	public QuotaSubInfo quotaInfo;
	
	/**
	 * Plain string, null unless the producer sets it.
	 */
	public String successTips;
	
	/** 额度说明 **/
	public String quotaDesc;

}
