/*
 * Top-up request carrying amount as a string, a memo and the target groupId, plus the inherited
 * userId.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: GroupFundReq
 * @Description: 充值
 */
public class GroupFundReq extends BaseReqVO implements Serializable{
	
	public String amount;
	public String memo;
	public String	groupId;
	
}
