/*
 * Request to remove one expense, named by paymentId, from a group; userId comes from BaseReqVO.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: DeleteExpenditureReq
 * @Description: 删除支出参数vo
 */
public class DeleteExpenditureReq extends BaseReqVO implements Serializable{
	
	public String groupId;
	public String paymentId;
	
}
