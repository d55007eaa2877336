/*
 * Request to rename a contact, found by logon id or the required user id.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 更新联系人昵称
 * 
 */
public class UpdateAliasReq extends BaseReqVO implements Serializable {

	/** 用户联系人登录账号 */
	public String contactLogonId;

	/** 联系人字段，必填 */
	public String contactUserId;
	
	/**
	 * New nickname; the server may return it reformatted.
	 */
	public String alias;
}
