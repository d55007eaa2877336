package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.biz.contact.vo.UserInfoVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * <根据手机号码查询用户信息> response
 * 
 */
public class QueryUserInfoByMobileResp extends BaseRespVO implements Serializable{
	//用户基本信息列表
	public List<UserInfoVO> userInfos;
}
