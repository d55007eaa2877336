package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金信息
 * 
 * 
 */
public class FundOpenAccountReq extends ToString implements Serializable {

	/** 开户渠道 */
	public String instCode;

	/** 身份证号 */
	public String certNo;

	/** 基金公司开户协议是否勾选 */
	public boolean agreementFlag;
}
