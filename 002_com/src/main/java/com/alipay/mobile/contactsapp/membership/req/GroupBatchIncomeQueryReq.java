/*
 * Query for the detail of one collection batch, chosen by groupId and batchNo, for the inherited
 * userId.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: GroupBatchIncomeQueryReq
 * @Description: 某次收款批次的详细信息参数vo
 */
public class GroupBatchIncomeQueryReq extends BaseReqVO implements Serializable{
	
	public String groupId;
	public String batchNo;
	
}
