/*
 * Request to hand a group's admin role to the user in masterId, sent with the inherited userId.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;

/**
 * @ClassName: TransferOwnerReq
 * @Description: 转移管理员参数vo
 */
public class TransferOwnerReq extends BaseReqVO implements Serializable{
	
	public String groupId;
    public String masterId;
}
