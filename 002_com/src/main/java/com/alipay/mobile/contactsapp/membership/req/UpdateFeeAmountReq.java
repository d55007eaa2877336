/*
 * Request to change a group's per-payment amount; the amount is passed as a string, not a number.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: UpdateFeeAmountReq
 * @Description: 修改单笔金额参数vo
 */
public class UpdateFeeAmountReq extends BaseReqVO implements Serializable{
	
	public String groupId;
	public String amount;
	
}
