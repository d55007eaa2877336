/*
 * Result holder extending CommonResult with public string fields; needSmsCheck starts false and
 * errJumpIndex starts 0 until set.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class FundApplyQuickOpenResult extends CommonResult implements Serializable{
	
	public String amount;
	public String profitDate;
	public String tradeNo;
	public String hiddenedMobile;
	// 是否需要走短信校验
	public boolean needSmsCheck  = false;
	public int    errJumpIndex = 0;
	
	public String tairKey;

	public String expressCacheKey;
	
}
