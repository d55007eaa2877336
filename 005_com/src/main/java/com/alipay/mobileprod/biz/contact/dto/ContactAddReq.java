package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 添加联系人
 * 
 */
public class ContactAddReq extends BaseReqVO implements Serializable {

	// 联系人userId
	public String contactUserId;

	// 联系人登录名
	public String contactUserLoginID;

	// 本机设备标识
	public String deviceId;

	// 联系人昵称
	public String contactUserName;
}
