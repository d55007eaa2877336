/*
 * Response listing a group's income and expenses, with member fund and per-payment fee as strings,
 * a pageNo int, and expenditures as an untyped List.
 */
package com.alipay.mobile.contactsapp.membership.res;

import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: GroupExpenditureQueryRes
 * @Description: 共同照顾群收支列表返回VO
 */
public class GroupExpenditureQueryRes extends BaseRespVO implements Serializable{

	public String fund;// 成员fund
	public String groupId;// groupId
	public String feeAmount;// 该群单笔金额
	public int pageNo;
	public List expenditures;// 收支列表
	
}
