/*
 * Query for members' payment status in a group, keyed by groupId along with the inherited userId.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: GroupIncomeQueryReq
 * @Description: 共同照顾群成员收款情况参数vo
 */
public class GroupIncomeQueryReq extends BaseReqVO implements Serializable{
	
	public String groupId;	
}
