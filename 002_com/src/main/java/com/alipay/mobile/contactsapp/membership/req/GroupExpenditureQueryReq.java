/*
 * Query for a group's income and expense list; it adds only groupId to the inherited userId.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: GroupExpenditureQueryReq
 * @Description: 共同照顾群收支列表参数vo
 */
public class GroupExpenditureQueryReq extends BaseReqVO implements Serializable{
	
	public String groupId;
	
}
