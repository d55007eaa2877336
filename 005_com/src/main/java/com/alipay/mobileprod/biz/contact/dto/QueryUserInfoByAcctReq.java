/*
 * Request for the account lookup; the account is the text the user typed.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * <根据用户输入的联系人账号查询用户基本信息> request
 * 
 */
public class QueryUserInfoByAcctReq extends BaseReqVO implements Serializable {

	public String userAccount;
}
