/*
 * Response of the card-number lookup, holding the found user's basic information.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.biz.contact.vo.UserInfoVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * 
 * 根据用户输入的联系人各账号查询用户基本信息
 * 
 */
public class QueryUserInfoByCardNoResp extends BaseRespVO implements Serializable {
	
	public UserInfoVO userInfo;
}
