/*
 * Request for one payment toward a batch, giving the group, the batchNo and the payer's nickName,
 * plus the inherited userId.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: CreatePayOrderReq
 * @Description: 单次付款参数VO
 */
public class CreatePayOrderReq extends BaseReqVO implements Serializable{
	
	public String groupId;
	public String batchNo;
	public String nickName;	
}
