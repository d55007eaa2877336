package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.biz.contact.model.ContactUserInfo;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * <获取联系人资料> response
 * 
 */
public class GetProfileResp extends BaseRespVO implements Serializable {

	/** 联系人 */
	public ContactUserInfo contactUserInfo;

	// 0代表未通过校验，1代表已通过校验
	public int chatPermission;

	// 0代表未设置双人免校验，1代表已设置
	public int directPass;
}
