/*
 * Request to record an expense in a group; userId comes from BaseReqVO, and amount is a string.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: AddExpenditureReq
 * @Description: 记一笔参数VO
 */
public class AddExpenditureReq extends BaseReqVO implements Serializable{
	
	public String groupId;
	public String memo;
	public String amount;
	
}
