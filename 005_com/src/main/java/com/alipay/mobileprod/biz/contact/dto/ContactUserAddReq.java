/*
 * Request naming the contact to add, by user id and login id.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 添加联系人
 */
public class ContactUserAddReq extends BaseReqVO implements Serializable {

	public String contactUserId;
    public String contactUserLoginID;
}
