/*
 * Request to create a group with an amount; members is an untyped List that its comment says holds
 * invited user ids.
 */
package com.alipay.mobile.contactsapp.membership.req;

import com.alipay.mobile.contactsapp.membership.model.BaseReqVO;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: CreateGroupReq
 * @Description: 创建大众服务群参数vo
 */
public class CreateGroupReq extends BaseReqVO implements Serializable{
	
	public String amount;
	public List members;// 受邀成员user id列表
	
}
