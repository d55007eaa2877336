package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

import java.io.Serializable;

/**
 * 用户是否订阅信息请求协议
 * 
 *
 */
public class QuerySubscriberParamReq extends BaseReqVO implements Serializable{

	/**
	 * 业务订阅入参
	 */
	public String billKey;
	/**
	 * 业务订阅入参
	 */
	public String instId;
	/**
	 * 业务订阅入参
	 */
	public String subBizType;
	
	
}
