package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 
 * 大额短信验证码发送
 * 
 */
public class FundTransferOutSMSSendReq extends ToString implements Serializable{
	
	/** 手机号码 */
	public String mobile;
	
	/** 取信息的key */
	public String tairKey;
}
