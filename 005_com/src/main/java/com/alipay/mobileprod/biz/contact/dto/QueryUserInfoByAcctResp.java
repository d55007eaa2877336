package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.biz.contact.vo.UserInfoVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * <根据用户输入的联系人账号查询用户基本信息> response
 * 
 */
public class QueryUserInfoByAcctResp extends BaseRespVO implements Serializable {
	//用户基本信息
	public UserInfoVO userInfo;
}
