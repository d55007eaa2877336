/*
 * Request for looking up users by mobile number; the response may list several.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * <根据手机号码查询用户信息> request
 * 
 */
public class QueryUserInfoByMobileReq extends BaseReqVO implements Serializable{

	public String mobileNo;
}
