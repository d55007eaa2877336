package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 添加联系人前验证Request
 * 
 */
public class ContactAddValidateReq extends BaseReqVO implements Serializable {

	// 联系人userId
	public String contactUserId;
}
