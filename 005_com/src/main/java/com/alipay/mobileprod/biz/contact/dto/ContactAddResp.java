package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.biz.contact.vo.UserInfoVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * <添加联系人> response
 * 
 */
public class ContactAddResp extends BaseRespVO {

	// 联系人资料
	public UserInfoVO userInfo;
}
