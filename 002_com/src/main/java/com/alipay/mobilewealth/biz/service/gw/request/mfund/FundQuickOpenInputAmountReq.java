package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 快速开户输入金额页面
 * 
 */
public class FundQuickOpenInputAmountReq extends ToString implements Serializable {
	
	/** 支付金额 */
	public String amount;
}
