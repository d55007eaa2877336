package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * <确认目的用户登录账号是否与姓名匹配> request
 * 
 */
public class ValidateReceiveNameReq extends BaseReqVO implements Serializable{
	//联系人的号码
	public String receiverId;
	//联系人姓名
	public String receiverName;
	//操作类型
	public String optType;
}
