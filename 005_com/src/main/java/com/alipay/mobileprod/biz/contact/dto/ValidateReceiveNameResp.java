package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * <确认目的用户登录账号是否与姓名匹配> response
 * 
 */
public class ValidateReceiveNameResp extends BaseRespVO implements Serializable{
	//是否匹配
	public boolean canCheckName;
}
