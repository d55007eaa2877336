/*
 * Group creation response: the new group as a GroupVO plus the batchNo of its payment batch, on
 * top of the base status fields.
 */
package com.alipay.mobile.contactsapp.membership.res;

import com.alipay.mobile.contactsapp.membership.model.BaseRespVO;
import com.alipay.mobilechat.biz.group.rpc.response.GroupVO;

import java.io.Serializable;

/**
 * @ClassName: CreateGroupRes
 * @Description: 创建大众服务群返回参数vo
 */
public class CreateGroupRes  extends BaseRespVO implements Serializable{
	
	public GroupVO groupVO;
	public String batchNo;// 付款批次pay order id
	
}
