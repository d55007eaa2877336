package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 申请赎回参数
 *
 */
public class FundApplyTransferOutReq extends ToString implements Serializable {

	/** 基金代码 */
	public String fundCode;
	
	/** 赎回方式TRANFER_TO_BALANCE(余额),TRANFER_TO_BANKCARD(银行卡) */
	public String transferType;
	
}
