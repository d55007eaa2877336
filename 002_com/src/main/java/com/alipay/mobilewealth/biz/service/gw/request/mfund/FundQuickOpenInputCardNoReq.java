package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 快速开户输入银行卡页面
 * 
 */
public class FundQuickOpenInputCardNoReq extends ToString implements Serializable {
	
	/** 输入的卡号 */
	public String cardNo;
	
	/** 输入卡号的KEY */
	public String tairKey;
	
	/** 机构代码 */
	public String instId;
	
	/** 卡类型 */
	public String cardType;

}
