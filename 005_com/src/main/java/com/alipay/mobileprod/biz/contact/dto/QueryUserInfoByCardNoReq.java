/*
 * Request identifying the other party for the card-number lookup.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 请求乙方
 * 
 */
public class QueryUserInfoByCardNoReq extends BaseReqVO implements Serializable {
	
	/**
	 * Other party's logon account.
	 */
	public String contactLogonId;
	/** 乙方支付宝用户ID */
	public String contactUserId;
	
}
