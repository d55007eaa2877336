/*
 * Ecard query request with a mobile number, reachable as a public field or by getter and setter,
 * plus scene code and appId.
 */
package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class QueryEcardReq  extends BaseReqVO{
	/**
	 * 手机号
	 */
	public String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	/**
	 * 场景编号
	 */
	public String sceneCode;
	/**
	 * 服务方appId
	 */
	public String appId;
}
