/*
 * Response with members' payment status for a group: fund and fee amount as strings, plus
 * batchList as an untyped List.
 */
package com.alipay.mobile.contactsapp.membership.res;

import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: GroupIncomeQueryRes
 * @Description: 共同照顾群成员收款情况返回vo
 */
public class GroupIncomeQueryRes extends BaseRespVO implements Serializable{
	
	public String fund;// 成员fund
	public String groupId;// groupId
	public String feeAmount;// 该群单笔金额
	public List batchList;// 收款列表
	
}
