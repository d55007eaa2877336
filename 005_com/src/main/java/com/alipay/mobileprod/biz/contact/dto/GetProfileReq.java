package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * <获取联系人资料> request
 * 
 */
public class GetProfileReq extends BaseReqVO implements Serializable {

	/** 用户联系人登录账号 */
	public String contactLogonId;

	/** 联系人字段，必填 */
	public String contactUserId;
}
