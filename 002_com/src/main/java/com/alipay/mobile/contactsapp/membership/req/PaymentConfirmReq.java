/*
 * Confirms a collection payment by naming the group, the batch and the payer in payUserId, with a
 * status string and the inherited userId.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: PaymentConfirmReq
 * @Description: 收款确认参数vo
 */
public class PaymentConfirmReq extends BaseReqVO implements Serializable{
	
	public String groupId;
	public String batchNo;
	public String status;
	public String	payUserId;
	
}
