package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.common.CommonRequest;

import java.io.Serializable;

/**
 * 删除自动转出信息
 * 
 */
public class FundAutoTransferDeleteRuleReq  extends CommonRequest implements Serializable{
	
	/** 密码 **/
	public String password;
	/** 密码类型 **/
	public String passwordType;
	/** 自动转入规则id **/
	public String ruleId;
}
